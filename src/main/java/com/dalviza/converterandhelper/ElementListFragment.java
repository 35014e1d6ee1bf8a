/*
 * Lists food-database entries and shows one entry's details in a popup, tinting the window to
 * match. onCreateView reads the "query_number" argument, opens a FoodDatabaseHelper and runs one
 * of three searches or a category query. It hands the result to a SimpleCursorAdapter, and
 * DangerColorBinder colors each row by danger level. A row tap reads the row's _id back from its
 * view, fetches the entry's details and opens a PopupWindow whose colors follow the entry's level,
 * as do the status bar, navigation bar and action bar. PopupDismissListener closes the popup and
 * calls applyThemeColors to restore the category colors; the database stays open from onCreateView
 * until onDestroyView.
 */
package com.dalviza.converterandhelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Registers itself as the list's item click listener in onCreateView, so onItemClick receives taps
 * on the rows.
 */
public class ElementListFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Opened in onCreateView and closed in onDestroyView; onItemClick queries it, so taps rely on
     * the view still existing.
     */
    FoodDatabaseHelper dbHelper;
    ListView listView;
    TextView anchorView;
    /**
     * Display size in pixels, captured at the end of onCreateView and used by onItemClick to size
     * the popup.
     */
    DisplayMetrics displayMetrics;
    /**
     * The query result; it is handed to the adapter only when it is non-null and has at least one
     * row.
     */
    Cursor cursor;
    /**
     * Mode selector from the fragment arguments: 11, 12 and 13 pick a search, and any other value
     * is passed to queryByCategory as a category and also picks the colors in applyThemeColors.
     */
    int queryNumber;

    public ElementListFragment() {
        // Empty constructor
    }

    /**
     * The annotation tells lint to accept the API 21 window calls in this method; the runtime
     * check below keeps them from running on other levels.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // Matches only API 21 and 22 exactly, so on any other level the system bar colors are left
        // alone while the action bar below is still recolored.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            final Window window = activity.getWindow();
            // setStatusBarColor only takes effect when the status bar is not translucent and the
            // window draws its own system bar backgrounds, so the flags change before the colors
            // are set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.lime_dark));
            window.setNavigationBarColor(getActivity().getResources().getColor(R.color.lime_dark));
        }
        ((AppCompatActivity) activity).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lime_light)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_e_overview, null);
        // getArguments() must be non-null; a missing "query_number" reads as 0, which lands in the
        // category branch as category 0.
        queryNumber = getArguments().getInt("query_number");

        listView = (ListView) view.findViewById(R.id.listView3);
        // Each column fills the view at the same index in toViews; the "_id" value lands in
        // textView6, which onItemClick later parses back into the row id.
        String[] fromColumns = {"_id", "Numbers", "Name", "LatName"};
        int[] toViews = {R.id.textView6, R.id.textView, R.id.textView4, R.id.textView5};
        // Built with a null cursor, so the list starts empty until changeCursor hands it a result
        // with rows.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(), R.layout.entry_e_overview_listview, null, fromColumns, toViews, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        anchorView = (TextView) view.findViewById(R.id.textView12);

        // A new helper is created on each view creation and opened here; every query in this
        // fragment goes through it until onDestroyView closes it.
        dbHelper = new FoodDatabaseHelper(getActivity().getBaseContext());
        dbHelper.openDatabase();

        // The outer test keeps the three search modes out of the category branch; inside, each
        // mode reads its key from the same arguments bundle.
        if (queryNumber == 11 || queryNumber == 12 || queryNumber == 13)
        {
            switch (queryNumber)
            {
                case 11:
                    // Mode 11 looks up a single entry by the int argument "element_number".
                    cursor = dbHelper.queryByNumber(getArguments().getInt("element_number"));
                    break;
                case 12:
                    // Modes 12 and 13 both take their search text from the string argument
                    // "element_numbers", passing it to the name and description searches
                    // respectively.
                    cursor = dbHelper.searchByName(getArguments().getString("element_numbers"));
                    break;
                case 13:
                    cursor = dbHelper.searchByDescription(getArguments().getString("element_numbers"));
                    break;
            }
        }
        else
        {
            // Only the category path recolors here; the search modes keep the lime colors set in
            // onAttach.
            cursor = dbHelper.queryByCategory(queryNumber);
            applyThemeColors();
        }

        // With a null cursor or zero rows the adapter keeps its null cursor, so no binder is set
        // and the list stays empty.
        if (cursor != null && cursor.getCount() != 0)
        {
            adapter.setViewBinder(new DangerColorBinder(this));
            // changeCursor also closes whatever cursor the adapter held before, which here is the
            // initial null.
            adapter.changeCursor(cursor);
        }
        else
        {
            // With no result, the textView7 view gets 35 sp text and 16 px padding on every side;
            // its text comes from the layout.
            TextView noResult = (TextView) view.findViewById(R.id.textView7);
            noResult.setTextSize(35.0f);
            noResult.setPadding(16, 16, 16, 16);
        }

        // Filled once here, so onItemClick sizes the popup from the display size measured when
        // this view was created.
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Closes the helper opened in onCreateView, pairing each view creation with one open and
        // one close.
        dbHelper.close();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
    {
        // The row id is read back from the text of textView6, which was filled from the "_id"
        // column; Integer.parseInt throws NumberFormatException if that text is not a plain
        // integer.
        int sid = Integer.parseInt(((TextView) view.findViewById(R.id.textView6)).getText().toString());
        // The returned list is read by index below: entries 0, 1, 2 and 4 are shown as text, and
        // entry 3 holds the danger level as a string, so the list needs at least five entries.
        ArrayList<String> myDetails = dbHelper.getItemDetails(-1, sid);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_e_overview, null);
        // Created with no size; height and width are set below before it is shown.
        final PopupWindow popup = new PopupWindow();
        popup.setContentView(popupView);
        // Orientation is decided by comparing height with width; a square display takes the
        // landscape branch.
        if (displayMetrics.heightPixels > displayMetrics.widthPixels)
        {
            // Portrait uses four fifths of the height with integer division, e.g. 1920 px high
            // gives 1920 * 4 / 5 = 1536 px; in both branches the width is the full display width.
            popup.setHeight(displayMetrics.heightPixels * 4 / 5);
            popup.setWidth(displayMetrics.widthPixels);
        }
        else
        {
            // Landscape uses 29/40 of the height, e.g. 1080 px high gives 31320 / 40 = 783 px;
            // multiplying first means only the final division truncates.
            popup.setHeight(displayMetrics.heightPixels * 29 / 40);
            popup.setWidth(displayMetrics.widthPixels);
        }

        final RelativeLayout popupRelLayout = (RelativeLayout) popupView.findViewById(R.id.rl);
        Button btnDismiss = (Button) popupView.findViewById(R.id.btnClose);
        TextView tvName = (TextView) popupView.findViewById(R.id.tvName);
        TextView tvDescription = (TextView) popupView.findViewById(R.id.tvDescription);
        TextView tvDescriptionAdditional = (TextView) popupView.findViewById(R.id.textView10);
        TextView tvExcerpt = (TextView) popupView.findViewById(R.id.tvText);

        tvName.setText(myDetails.get(0));
        tvDescription.setText(myDetails.get(1));
        tvDescriptionAdditional.setText(myDetails.get(2));
        tvExcerpt.setText(myDetails.get(4));

        // Five levels, "0" to "4", style the popup, the bars and the action bar; any other string
        // leaves the popup in its layout colors and the window colors as they were.
        switch (myDetails.get(3))
        {
            case "0":
                // Eight-digit color strings carry an alpha byte first, so these backgrounds are
                // translucent over the layout background set just after them.
                tvName.setBackgroundColor(Color.parseColor("#994CAF50"));
                tvDescription.setBackgroundColor(Color.parseColor("#504CAF50"));
                tvDescriptionAdditional.setBackgroundColor(Color.parseColor("#504CAF50"));
                popupRelLayout.setBackgroundColor(Color.parseColor("#C8E6C9"));

                // The same API 21 and 22 check as in onAttach; on other levels only the action bar
                // below changes.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getActivity().getResources().getColor(R.color.green_dark));
                    window.setNavigationBarColor(getActivity().getResources().getColor(R.color.green_dark));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.green_light)));
                break;

            case "1":
                tvName.setBackgroundColor(Color.parseColor("#80616161"));
                tvDescription.setBackgroundColor(Color.parseColor("#899E9E9E"));
                tvDescriptionAdditional.setBackgroundColor(Color.parseColor("#899E9E9E"));
                popupRelLayout.setBackgroundColor(Color.parseColor("#EFEFEF"));

                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getActivity().getResources().getColor(R.color.grey_dark));
                    window.setNavigationBarColor(getActivity().getResources().getColor(R.color.grey_dark));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.grey_light)));
                break;

            case "2":
                tvName.setBackgroundColor(Color.parseColor("#99FFEB3B"));
                tvDescription.setBackgroundColor(Color.parseColor("#50FFEB3B"));
                tvDescriptionAdditional.setBackgroundColor(Color.parseColor("#50FFEB3B"));
                popupRelLayout.setBackgroundColor(Color.parseColor("#FFF9C4"));

                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getActivity().getResources().getColor(R.color.yellow_dark));
                    window.setNavigationBarColor(getActivity().getResources().getColor(R.color.yellow_dark));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.yellow_light)));
                break;

            case "3":
                tvName.setBackgroundColor(Color.parseColor("#99FF4336"));
                tvDescription.setBackgroundColor(Color.parseColor("#50FF4336"));
                tvDescriptionAdditional.setBackgroundColor(Color.parseColor("#50FF4336"));
                popupRelLayout.setBackgroundColor(Color.parseColor("#FFCDD2"));

                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // This level uses literal color strings instead of color resources for the
                    // bars and the action bar.
                    window.setStatusBarColor(Color.parseColor("#FF4336"));
                    window.setNavigationBarColor(Color.parseColor("#FF4336"));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F0FF4336")));
                break;

            case "4":
                tvName.setBackgroundColor(Color.parseColor("#000000"));
                // Only level "4" changes the name's text color, setting it against the background
                // set just above.
                tvName.setTextColor(Color.parseColor("#FFFFFF"));
                tvDescription.setBackgroundColor(Color.parseColor("#99212121"));
                tvDescriptionAdditional.setBackgroundColor(Color.parseColor("#99212121"));
                popupRelLayout.setBackgroundColor(Color.parseColor("#B6B6B6"));

                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#000000"));
                    window.setNavigationBarColor(Color.parseColor("#000000"));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
                break;
        }

        // The dismiss listener closes the popup and then restores the category colors through
        // applyThemeColors.
        btnDismiss.setOnClickListener(new PopupDismissListener(this, popup));
        // Shown below anchorView, aligned to the anchor's left edge.
        popup.showAsDropDown(anchorView);
        // Focusability is set after the popup is shown, so update() is needed to apply it to the
        // popup already on screen.
        popup.setFocusable(true);
        popup.update();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDetach()
    {
        super.onDetach();

        // On leaving, the bars reset to orange_dark and the action bar to orange_light, with the
        // bar colors again limited to API 21 and 22.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            final Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.orange_dark));
            window.setNavigationBarColor(getActivity().getResources().getColor(R.color.orange_dark));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.orange_light)));
    }

    /**
     * Package-private and final so that PopupDismissListener can call it after closing a popup; it
     * reads queryNumber, which onCreateView sets.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    final void applyThemeColors()
    {
        // Categories 0 through 9 each map to one color pair, the dark color for the status and
        // navigation bars and the light color for the action bar; any other value changes nothing.
        switch (queryNumber)
        {
            // Category 0 uses the lime pair that onAttach also sets.
            case 0:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getActivity().getResources().getColor(R.color.lime_dark));
                    window.setNavigationBarColor(getActivity().getResources().getColor(R.color.lime_dark));
                }

                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lime_light)));
                break;

            case 1:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getActivity().getResources().getColor(R.color.purpledeep_dark));
                    window.setNavigationBarColor(getActivity().getResources().getColor(R.color.purpledeep_dark));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.purpledeep_light)));
                break;

            case 2:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getActivity().getResources().getColor(R.color.red_dark));
                    window.setNavigationBarColor(getActivity().getResources().getColor(R.color.red_dark));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.red_light)));
                break;

            case 3:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getActivity().getResources().getColor(R.color.orange_deep_dark));
                    window.setNavigationBarColor(getActivity().getResources().getColor(R.color.orange_deep_dark));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.orange_deep_light)));
                break;

            case 4:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getActivity().getResources().getColor(R.color.brown_dark));
                    window.setNavigationBarColor(getActivity().getResources().getColor(R.color.brown_dark));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.brown_light)));
                break;

            case 5:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getActivity().getResources().getColor(R.color.pink_dark));
                    window.setNavigationBarColor(getActivity().getResources().getColor(R.color.pink_dark));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.pink_light)));
                break;

            case 6:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getActivity().getResources().getColor(R.color.orange_amber_dark));
                    window.setNavigationBarColor(getActivity().getResources().getColor(R.color.orange_amber_dark));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.orange_amber_light)));
                break;

            // Category 7 uses literal color strings instead of resources for both the bars and the
            // action bar.
            case 7:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#000000"));
                    window.setNavigationBarColor(Color.parseColor("#000000"));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
                break;

            case 8:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getActivity().getResources().getColor(R.color.teal_dark));
                    window.setNavigationBarColor(getActivity().getResources().getColor(R.color.teal_dark));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.teal_light)));
                break;

            // Category 9 shares the grey pair that the popup uses for level "1".
            case 9:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                {
                    Window window = getActivity().getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getActivity().getResources().getColor(R.color.grey_dark));
                    window.setNavigationBarColor(getActivity().getResources().getColor(R.color.grey_dark));
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.grey_light)));
                break;
        }
    }
}
