/*
 * Shows the app's main menu of six rows and sends each tap to a screen or to a search popup.
 * onCreate builds the row maps, makes sure the food database has been copied and creates the
 * SimpleAdapter; onCreateView inflates the list and attaches that adapter, so it relies on
 * onCreate having run first. onItemClick replaces the fragment in R.id.container for rows 0, 4 and
 * 5, adding each replacement to the back stack. For rows 1 to 3 it opens a PopupWindow whose
 * search button passes the row number to SearchClickListener, which also writes the shared
 * transaction field.
 */
package com.dalviza.converterandhelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * These keys are shared by the row maps in onCreate and the from array given to the adapter,
     * so renaming one without the other leaves that view blank.
     */
    private final String keyTextHeader = "textHeader";
    private final String keyImage = "image";
    /**
     * The adapter is created in onCreate and attached to the list in onCreateView.
     */
    private SimpleAdapter adapter;
    private SharedPreferences preferences;
    private VitaminOverviewFragment overviewFragment;
    private TextView titleView;
    private Bundle args;
    /**
     * Package-visible so that SearchClickListener can begin and commit its own transaction through
     * it; each writer begins a new transaction before using it.
     */
    FragmentTransaction transaction;

    public MainFragment() {
    }

    /**
     * Tints the status and navigation bars dark amber only on API 21 and 22, and tints the action
     * bar light amber on every version. The host must be an AppCompatActivity that has a support
     * action bar. VitaminOverviewFragment.onDetach sets these same colours back.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.orange_amber_dark));
            window.setNavigationBarColor(getActivity().getResources().getColor(R.color.orange_amber_dark));
        }
        ((AppCompatActivity) activity).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.orange_amber_light)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three arrays run in parallel: row i takes textA[i], textB[i] and img[i], and i
        // becomes pos in onItemClick, so reordering them changes which action each row starts.
        String[] textA = new String[]{"Пищевые добавки Е...", "Поиск добавки по номеру", "Поиск в названии", "Поиск в содержании", "Витамины", "Справка"};
        String[] textB = new String[]{"по категориям", "от Е100 до Е1525", "или его части", "по ключевому слову", "и их влияние", "и описание"};
        int[] img = new int[]{R.drawable.e, R.drawable.search, R.drawable.searcha, R.drawable.searchb, R.drawable.vitamines, R.drawable.help};
        ArrayList<Map<String, Object>> data = new ArrayList<>(textA.length);
        Map<String, Object> m;
        for (int i = 0; i < textA.length; i++) {
            m = new HashMap<>();
            m.put(keyTextHeader, textA[i]);
            m.put("textAdd", textB[i]);
            m.put(keyImage, img[i]);
            data.add(m);
        }
        // открываем или создаем базу данных
        FoodDatabaseHelper myDbHelper = new FoodDatabaseHelper(getActivity().getApplicationContext());
        try {
            // A failure here is only printed, so the menu is still built if the copy throws.
            myDbHelper.ensureDatabaseCopied();
        } catch (Exception e) {
            e.printStackTrace();
        }

// массивы данных
        String[] from = {keyImage, keyTextHeader, "textAdd"};
// массив ID View-компонентов куда потом вставится

        int[] to = {R.id.imageView, R.id.textView2, R.id.textView3};

        // from and to pair by index: the image goes to imageView, the header text to textView2 and
        // textAdd to textView3.
        adapter = new SimpleAdapter(getActivity(), data, R.layout.entry_main_listview, from, to);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root view's layout parameters from the XML are not
        // applied.
        View layout = inflater.inflate(R.layout.fragment_main, null);
        preferences = getActivity().getPreferences(Context.MODE_PRIVATE); //Чтение настроек приложения
        ListView listView = (ListView) layout.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        // The title view is the anchor that the search popup drops below in portrait.
        titleView = (TextView) layout.findViewById(R.id.textView8);
        listView.setAdapter(adapter);

        return layout;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onItemClick(AdapterView<?> listView, View listItem, int pos, long rowNum) {
        switch (pos) {
            case 0: // Запуск нового экрана со списком категорий добавок
                transaction = getFragmentManager().beginTransaction();
                Fragment f = new AdditiveCategoryFragment();
                transaction.replace(R.id.container, f);
                // f has not been added yet, so getTag() is null and the back-stack entry has no
                // name; pressing Back still undoes the replace.
                transaction.addToBackStack(f.getTag());
                transaction.commit();

                break;
            case 1: // Запуск окна поиска по номеру
            case 2: // Запуск окна поиска по названию
            case 3: // Запуск окна поиска по описанию
                // Rows 1 to 3 share this popup code and differ only in the layout, the prompt text
                // and the action passed to SearchClickListener.
                final DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View viewPopup = layoutInflater.inflate(R.layout.popup_e_filter, null);
                // Row 1 keeps popup_e_filter, while rows 2 and 3 inflate popup_e_filter_one again
                // in its place. Both layouts must contain textView13, editText, button2 and
                // button, or the lookups below return null.
                switch (pos) {
                    case 2:

                        viewPopup = layoutInflater.inflate(R.layout.popup_e_filter_one, null);
                        break;
                    case 3:
                        viewPopup = layoutInflater.inflate(R.layout.popup_e_filter_one, null);
                        break;
                }

                PopupWindow sortPopupWindow = new PopupWindow();
                sortPopupWindow.setContentView(viewPopup);
                final TextView textView13 = (TextView) viewPopup.findViewById(R.id.textView13);
                switch (pos) {
                    case 1:
                        textView13.setText("Введите номер добавки");
                        break;
                    case 2:
                        textView13.setText("Введите название или его часть");

                        break;
                    case 3:
                        textView13.setText("Введите слово или его часть, описывающее добавку");
                        break;
                }
                // In portrait the popup is full width and 11/20 of the height, for example
                // 1080x1920 gives 1080x1056. In landscape it is three quarters of each side, for
                // example 1920x1080 gives 1440x810.
                if (metrics.heightPixels > metrics.widthPixels) {
                    sortPopupWindow.setHeight(metrics.heightPixels * 11 / 20);
                    sortPopupWindow.setWidth(metrics.widthPixels);
                } else {
                    sortPopupWindow.setHeight(metrics.heightPixels * 3 / 4);
                    sortPopupWindow.setWidth(metrics.widthPixels * 3 / 4);
                }
                final EditText editText = (EditText) viewPopup.findViewById(R.id.editText);

                Button btnSearch = (Button) viewPopup.findViewById(R.id.button2);
                // Устанавливаем соответственно номеру строки в меню критерий поиска.
                btnSearch.setOnClickListener(new SearchClickListener(this, pos, editText, sortPopupWindow));
                Button btnCancel = (Button) viewPopup.findViewById(R.id.button);
                btnCancel.setOnClickListener(new DismissClickListener(this, sortPopupWindow));
                // Portrait drops the popup below the title; landscape centres it over this
                // fragment's root view.
                if (metrics.heightPixels > metrics.widthPixels) {
                    sortPopupWindow.showAsDropDown(titleView);
                } else {
                    sortPopupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);

                }

                // Focusability is set after the popup is shown, so update() is needed to apply it
                // to the window that is already showing. Only then can editText take focus and
                // receive typing.
                sortPopupWindow.setFocusable(true);
                sortPopupWindow.update();
                editText.requestFocus();
                sortPopupWindow.update();

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Activity.INPUT_METHOD_SERVICE);


                // SHOW_FORCED keeps the keyboard up until it is toggled again, which
                // DismissClickListener and SearchClickListener do when the popup closes.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
            case 4: // Запуск списка витаминов
                transaction = getFragmentManager().beginTransaction();
                args = new Bundle();
                // передаем номер категории
                args.putInt("what", pos - 3);
                overviewFragment = new VitaminOverviewFragment();
                overviewFragment.setArguments(args);
                transaction.replace(R.id.container, overviewFragment);
                transaction.addToBackStack(overviewFragment.getTag());
                transaction.commit();
                break;
            case 5: // Запуск окна справки
                transaction = getFragmentManager().beginTransaction();
                // Row 5 opens the help screen with the same replace-and-back-stack steps as row 0.
                Fragment fragment = new HelpFragment();

                transaction.replace(R.id.container, fragment);
                transaction.addToBackStack(fragment.getTag());
                transaction.commit();
                break;

        }


    }

}
