/*
 * Click handler whose onClick does nothing; the detail popup's WebView gets it so that a click
 * there has no effect.
 */
package com.dalviza.converterandhelper;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final VitaminOverviewFragment outer;
    EmptyClickListener(final VitaminOverviewFragment outer) {
        this.outer=outer;
    }

    @Override
    public void onClick(View v) {

    }
}
