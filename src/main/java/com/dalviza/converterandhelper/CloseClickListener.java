/*
 * Click handler that closes the popup window it was built with, used for the close button of the
 * vitamin detail popup.
 */
package com.dalviza.converterandhelper;

import android.view.View;
import android.widget.PopupWindow;

class CloseClickListener implements View.OnClickListener {
    final VitaminOverviewFragment outer;
    final PopupWindow popup;
    CloseClickListener(final VitaminOverviewFragment outer, final PopupWindow popup) {
        this.outer=outer;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
