/*
 * Runs the search chosen by a main-menu row when the popup's search button is tapped. action is
 * the row position from MainFragment: 1 searches by number, while 2 and 3 pass the typed text on.
 * Each case opens an ElementListFragment in R.id.container with query_number set to action + 10.
 * It commits through MainFragment's shared transaction field, dismisses the popup and toggles the
 * keyboard that MainFragment forced open.
 */
package com.dalviza.converterandhelper;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

class SearchClickListener implements View.OnClickListener {
	final int action;
	final EditText input;
	final PopupWindow popup;
	final MainFragment outer;
	
	SearchClickListener(final MainFragment outer, final int action, final EditText input, final PopupWindow popup) {
		this.outer = outer;
		this.action = action;
		this.input = input;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
			switch (action    ) {
		case 1:
            // The number search accepts only 3 or 4 characters. For example "100" passes, while
            // "1" or "15250" show the error toast and leave the popup open. The text must also be
            // all digits for parseInt below.
            if (input.getText().toString().length()> 2 && input.getText().toString().length()<5) {
			popup.dismiss();

            outer.transaction= outer.getFragmentManager().beginTransaction();
            Fragment fragmentSearch = new ElementListFragment();
            Bundle s = new Bundle();
            // This makes query_number 11 for the number search; the text cases below send 12 and
            // 13.
            s.putInt("query_number", action+10);
            s.putInt("element_number",Integer.parseInt(input.getText().toString()));

            fragmentSearch.setArguments(s);
            outer.transaction.replace(R.id.container, fragmentSearch);
            outer.transaction.addToBackStack(fragmentSearch.getTag());
            outer.transaction.commit();
			InputMethodManager imm = (InputMethodManager) outer.getActivity().getSystemService(
					Activity.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

            }else {
                Toast.makeText(outer.getActivity().getApplicationContext(), R.string.error_code_add, Toast.LENGTH_SHORT).show();
            }
			break;
		case 2:
			popup.dismiss();

			outer.transaction= outer.getFragmentManager().beginTransaction();
			Fragment fragment1Search = new ElementListFragment();

			Bundle fff = new Bundle();
			fff.putInt("query_number", action+10);
			// Cases 2 and 3 differ only in query_number (12 against 13); element_numbers carries
			// the raw typed text, which may be empty.
			fff.putString("element_numbers", input.getText().toString());

			fragment1Search.setArguments(fff);
			outer.transaction.replace(R.id.container, fragment1Search);
			outer.transaction.addToBackStack(fragment1Search.getTag());
			outer.transaction.commit();
			InputMethodManager imm1 = (InputMethodManager) outer.getActivity().getSystemService(
					Activity.INPUT_METHOD_SERVICE);
			imm1.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			break;
		case 3:
			popup.dismiss();

			outer.transaction= outer.getFragmentManager().beginTransaction();
			Fragment fragment2Search = new ElementListFragment();

			Bundle f = new Bundle();
			f.putInt("query_number", action+10);
			f.putString("element_numbers", input.getText().toString());

			fragment2Search.setArguments(f);
			outer.transaction.replace(R.id.container, fragment2Search);
			outer.transaction.addToBackStack(fragment2Search.getTag());
			outer.transaction.commit();
			InputMethodManager imf = (InputMethodManager) outer.getActivity().getSystemService(
					Activity.INPUT_METHOD_SERVICE);
			imf.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

			break;
		// MainFragment creates this listener only for rows 1 to 3, so nothing else reaches here.
		default:
			break;
		}

		
	}
}
