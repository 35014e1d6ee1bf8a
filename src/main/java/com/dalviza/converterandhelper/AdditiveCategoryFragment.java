/*
 * Shows a fixed list of ten additive categories, each row pairing an image with a header, and
 * opens a detail list for the tapped row. onCreate builds the adapter, and onCreateView later
 * attaches it to the inflated ListView. Tapping a row replaces the activity's container with an
 * ElementListFragment, passing the row position as the "query_number" argument and adding the
 * change to the back stack. onAttach and onDetach recolor the action bar orange on entry and
 * orange-amber on exit. On API 21 and 22 only, they also recolor the status and navigation bars.
 */
package com.dalviza.converterandhelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdditiveCategoryFragment extends Fragment implements AdapterView.OnItemClickListener {

   /**
    * A new transaction is assigned on each row click and committed at once, so no transaction is
    * reused across clicks.
    */
   private FragmentTransaction transaction;
   private ListView listView;
   private SimpleAdapter adapter;
   private TextView headerView;

   /**
    * These keys are shared by each row map and the adapter's 'from' array, so changing one without
    * the other leaves that view empty.
    */
   private final String textHeaderKey = "textHeader";
   private final String imageKey = "image";

   private ElementListFragment detailFragment;

   @Override
   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // The window bars are recolored only on API 21 and 22 exactly; on any other version only the
      // action bar color changes.
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
         Window window = activity.getWindow();
         // Clearing translucent status and adding the draw-bar-backgrounds flag is needed, or
         // setStatusBarColor has no visible effect.
         window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         window.setStatusBarColor(getActivity().getResources().getColor(R.color.orange_dark));
         window.setNavigationBarColor(getActivity().getResources().getColor(R.color.orange_dark));
      }
      ((AppCompatActivity) activity).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.orange_light)));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // A header's index is the row position later sent as "query_number", so reordering this
      // array changes which category each row requests.
      String textHeaders[] = new String[]{"Все пищевые добавки", "Чрезвычайно опасные", "Опасные", "Могут вызвать рак",
            "Могут привести к расстройству желудка и кишечника", "Являются причиной кожных заболеваний или аллергии",
            "Негативное влияние на кровяное давление", "ЗАПРЕЩЕННЫЕ", "Особо опасные для детей", "Подозрительные"};

      // Parallel to textHeaders by index; the loop reads images[i] for every header, so a shorter
      // array throws ArrayIndexOutOfBoundsException.
      int images[] = new int[]{R.drawable.e, R.drawable.stop, R.drawable.opasno, R.drawable.cancer,
            R.drawable.zheludok, R.drawable.aler, R.drawable.davlenie, R.drawable.zapresheno, R.drawable.children,
            R.drawable.podozrevaka};

      ArrayList arrayList = new ArrayList(textHeaders.length);
      Map mapItem;
      for (int i = 0; i < textHeaders.length; i++) {
         mapItem = new HashMap();
         mapItem.put(textHeaderKey, textHeaders[i]); // header of category
         mapItem.put(imageKey, images[i]); // image
         arrayList.add(mapItem);
      }

      // arrays with keys
      String[] from = {imageKey, textHeaderKey};
      // id elements, which will take data
      int[] to = new int[]{R.id.imageViewE, R.id.textViewE};

      // from[i] binds to to[i]: the drawable id goes to imageViewE and the header text to
      // textViewE in each entry_e_listview row.
      adapter = new SimpleAdapter(this.getActivity(), arrayList, R.layout.entry_e_listview, from, to);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_e, null);

      listView = (ListView) view.findViewById(R.id.listView2);
      // The adapter used here was built in onCreate, which the fragment lifecycle runs before
      // onCreateView.
      listView.setOnItemClickListener(this);
      listView.setAdapter(adapter);

      headerView = (TextView) view.findViewById(R.id.textView14);
      return view;
   }

   @Override
   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   public void onDetach() {
      super.onDetach();

      // Mirrors onAttach with the amber colors, restoring the look of the screen the user returns
      // to.
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
         Window window = getActivity().getWindow();
         window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         window.setStatusBarColor(getActivity().getResources().getColor(R.color.orange_amber_dark));
         window.setNavigationBarColor(getActivity().getResources().getColor(R.color.orange_amber_dark));
      }
      ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.orange_amber_light)));
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {

      transaction = getFragmentManager().beginTransaction();
      detailFragment = new ElementListFragment();

      Bundle args = new Bundle();
      // The position is zero-based, so tapping the third row sends 2 and the first row sends 0.
      args.putInt("query_number", position);
      detailFragment.setArguments(args);

      transaction.replace(R.id.container, detailFragment);
      // The fragment is not yet added, so getTag() returns null and the back stack entry is
      // unnamed; pressing back pops it and shows this list again.
      transaction.addToBackStack(detailFragment.getTag());
      transaction.commit();
   }
}
