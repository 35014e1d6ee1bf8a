/*
 * Returns true to consume long clicks on the help WebView, so the WebView's own long-press
 * handling does not run.
 */
package com.dalviza.converterandhelper;

import android.view.View;

class HelpLongClickListener implements View.OnLongClickListener
    {
        final HelpFragment fragment;

        HelpLongClickListener(HelpFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public boolean onLongClick(View v)
        {
            return true;
        }
    }
