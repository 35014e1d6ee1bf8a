/*
 * Click handler for the search popup's cancel button: it dismisses the popup, then toggles the
 * soft keyboard that MainFragment forced open when it showed the popup.
 */
package com.dalviza.converterandhelper;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

class DismissClickListener implements View.OnClickListener {
	
	final PopupWindow popup;
	final MainFragment owner;
	DismissClickListener(final MainFragment owner, final PopupWindow popup) {
		this.popup = popup;
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		popup.dismiss();
		// The owner fragment must still be attached here, because getActivity() is null once it is
		// detached.
		InputMethodManager imm = (InputMethodManager) owner.getActivity().getSystemService(
				Activity.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

	}


}
