/*
 * Closes a detail popup from its close button, then calls the fragment's applyThemeColors so the
 * bars and action bar go back to the category's colors instead of the entry's.
 */
package com.dalviza.converterandhelper;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener
{
        final ElementListFragment overview;
        final PopupWindow popup;

        PopupDismissListener(ElementListFragment overview, PopupWindow popup)
        {
                this.overview = overview;
                this.popup = popup;
        }

        @Override
        public void onClick(View v)
        {
                popup.dismiss();
                overview.applyThemeColors();
        }
}
