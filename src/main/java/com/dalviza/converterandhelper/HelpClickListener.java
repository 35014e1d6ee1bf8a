/*
 * Click listener attached to the help WebView; it stores its HelpFragment, and its onClick takes
 * no action.
 */
package com.dalviza.converterandhelper;

import android.view.View;

class HelpClickListener implements View.OnClickListener
    {
        final HelpFragment fragment;

        HelpClickListener(HelpFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v)
        {

        }
    }
