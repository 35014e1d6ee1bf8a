/*
 * Lists the entries of one nutrient category from the food database and shows a detail popup for a
 * tapped row. onCreateView reads the category from the "what" argument, opens the database helper
 * and binds the cursor from queryNutrients to the list. The same helper and category serve the
 * getItemDetails lookup in onItemClick, and onDestroyView closes the helper. onAttach switches the
 * bars to teal and onDetach sets them back to the amber that MainFragment uses.
 */
package com.dalviza.converterandhelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class VitaminOverviewFragment extends Fragment implements AdapterView.OnItemClickListener {

	private ListView listView;
	private Cursor cursor;
	private FoodDatabaseHelper database;
	/**
	 * The category is read from the "what" argument, which MainFragment sets to 1.
	 */
	private int category;
	/**
	 * Screen size is captured once in onCreateView and later sizes the detail popup.
	 */
	private DisplayMetrics metrics;
	private TextView headerView;
    public VitaminOverviewFragment() {
		// Required empty public constructor
	}
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.teal_dark));
            window.setNavigationBarColor(getActivity().getResources().getColor(R.color.teal_dark));
        }
        ((AppCompatActivity) activity).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.teal_light)));
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout=inflater.inflate(R.layout.fragment_vitmin_overview, null);
		// The fragment must be created with arguments, because getArguments() is otherwise null
		// and this line throws.
		category = getArguments().getInt("what");
        listView = (ListView) layout.findViewById(R.id.listView4);
        String[] from = {"_id", "Name", "Description"};
        int[] to = {R.id.tvVitMinId, R.id.tvVitMinName, R.id.tvVitMinDescription};
        // The adapter starts without a cursor. The cursor from queryNutrients must have the _id,
        // Name and Description columns, and CursorAdapter itself needs the _id column.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(
                getActivity(),
                R.layout.entry_vitmin_overview,
                null,
                from,
                to,
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
		headerView = (TextView) layout.findViewById(R.id.textView15);
		database = new FoodDatabaseHelper(getActivity().getBaseContext());
		database.openDatabase();
		cursor = database.queryNutrients(category);
		// changeCursor swaps in the query result and closes any cursor held before, of which there
		// is none on the first call.
		adapter.changeCursor(cursor);
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return layout;
	}
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with openDatabase in onCreateView, so each new view opens the helper again.
        database.close();
    }
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onDetach() {
        super.onDetach();
        // Sets back the amber colours that MainFragment's onAttach used, so the menu looks the
        // same on return.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.orange_amber_dark));
            window.setNavigationBarColor(getActivity().getResources().getColor(R.color.orange_amber_dark));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.orange_amber_light)));

    }


    @Override
	public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
		// The id is taken from the row's shown tvVitMinId text, bound from _id, not from the id
		// parameter. For example, a row showing 7 looks up item 7 in the current category.
		int vitmin = Integer.parseInt(((TextView)view.findViewById(R.id.tvVitMinId)).getText().toString());//Получение Id из ListView для дальнейшей передачи в БД

        // itemParams must hold at least three strings, read by index below: the name, the
        // description and the HTML body.
        ArrayList<String> itemParams = database.getItemDetails(category, vitmin);
        LayoutInflater layoutInflater =
                (LayoutInflater) getActivity().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.popup_vitmin_overview, null);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(layout);

        // Both cases use the full width. Portrait uses 4/5 of the height, for example 1080x1920
        // gives 1080x1536; landscape uses 29/40, for example 1920x1080 gives 1920x783.
        if (metrics.heightPixels > metrics.widthPixels) {
            popupWindow.setHeight(metrics.heightPixels * 4 / 5);
            popupWindow.setWidth(metrics.widthPixels);
        }else {
            popupWindow.setHeight(metrics.heightPixels * 29 / 40);
            popupWindow.setWidth(metrics.widthPixels);
        }
        Button btnClose = (Button) layout.findViewById(R.id.btnClose);
        TextView tvName = (TextView) layout.findViewById(R.id.tvName);
        TextView tvDescription = (TextView) layout.findViewById(R.id.tvDescription);
        final WebView webView = (WebView) layout.findViewById(R.id.webView);
        tvName.setText(itemParams.get(0));
        tvDescription.setText(itemParams.get(1));
        //Установка свойств WebView как TextView
        webView.setClickable(false);
        webView.setEnabled(false);
        webView.setSelected(false);
		webView.setOnClickListener(new EmptyClickListener(this));
		webView.setOnLongClickListener(new ConsumeLongClickListener(this));

        // With a null base URL and no history URL the HTML is loaded on its own; format("%s") only
        // turns the third item into a string.
        webView.loadDataWithBaseURL(null, String.format("%s", itemParams.get(2)), "text/html", "utf-8", null);
        btnClose.setOnClickListener(new CloseClickListener(this, popupWindow));
        // The popup drops below the header; focusability set after showing needs update() to take
        // effect on the open window.
        popupWindow.showAsDropDown(headerView);
		popupWindow.setFocusable(true);
		popupWindow.update();
    }
}
