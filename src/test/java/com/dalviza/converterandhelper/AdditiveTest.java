/*
 * Drives the food-additive screens through Robolectric with the tap, list and popup helpers of
 * AppTest. Menu item 0 opens the category list, a chosen category fills the additive list, and
 * tapping an additive opens its details popup. Menu items 1 to 3 open search popups through
 * search(), and each result list is read back as strings by numbers().
 */
package com.dalviza.converterandhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdditiveTest extends AppTest {

   /**
    * Collects the number shown in each row, building every row through the adapter rather than
    * reading on-screen children, so rows out of view are still counted.
    */
   static List<String> numbers(ListView list) {
      List<String> numbers = new ArrayList<>();
      for (int i = 0; i < list.getCount(); i++) {
         numbers.add(text(row(list, i), R.id.textView));
      }
      return numbers;
   }

   /** Taps a search item of the menu, types the query into its popup and taps search. */
   PopupWindow search(int menuItem, String query) {
      // Menu positions 1, 2 and 3 pick the number, name and description search; the popup is
      // returned so a caller can check whether a refused query left it open.
      tap(list(R.id.listView), menuItem);
      PopupWindow popup = popup();
      ((EditText) popup.getContentView().findViewById(R.id.editText)).setText(query);
      click(popup.getContentView().findViewById(R.id.button2));
      return popup;
   }

   @Test
   public void categoryListsItsAdditivesAndTheirDetails() {
      tap(list(R.id.listView), 0);
      ListView categories = list(R.id.listView2);
      assertEquals(10, categories.getCount());

      tap(categories, 7); // ЗАПРЕЩЕННЫЕ
      assertEquals(List.of("e121", "e123", "e240"), numbers(list(R.id.listView3)));

      Fragment forbidden = shown();
      activity.onBackPressed();
      idle();
      // Leaving the category screen with back must close the database that its dbHelper field
      // opened.
      assertFalse(databaseOpen(forbidden, "dbHelper"));
      tap(list(R.id.listView2), 0); // all, by Number
      ListView all = list(R.id.listView3);
      // The list is ordered by numeric value, not as text: string order would put e1442 between
      // e123 and e160a.
      assertEquals(List.of("e100", "e102", "e121", "e123", "e160a", "e211", "e240", "e250", "e330", "e338",
            "e415", "e621", "e1442"), numbers(all));

      // Position 4 is e160a in the list above.
      tap(all, 4);
      PopupWindow popup = popup();
      View details = popup.getContentView();
      assertEquals("e160a", text(details, R.id.tvName));
      assertEquals("Бета-каротин", text(details, R.id.tvDescription));
      assertEquals("Краситель. Разрешён в России", text(details, R.id.textView10));
      assertTrue(text(details, R.id.tvText).startsWith("Природный оранжевый краситель"));
      click(details.findViewById(R.id.btnClose));
      assertFalse(popup.isShowing());
   }

   @Test
   public void numberAndPopupAreColouredByDanger() {
      tap(list(R.id.listView), 0);
      tap(list(R.id.listView2), 0);
      ListView all = list(R.id.listView3);
      // positions of e100, e330, e211, e102, e121: DangerNumber 0 to 4
      int[] positions = {0, 8, 5, 1, 2};
      String[] numberColours = {"#186E1C", "#616161", "#cBa00D", "#C31F1F", "#212121"};
      String[] popupColours = {"#C8E6C9", "#EFEFEF", "#FFF9C4", "#FFCDD2", "#B6B6B6"};
      // For each danger level from 0 to 4, the row's number colour and the popup background must
      // both match that level's entry in the two arrays.
      for (int danger = 0; danger < 5; danger++) {
         TextView number = (TextView) row(all, positions[danger]).findViewById(R.id.textView);
         assertEquals(Color.parseColor(numberColours[danger]), number.getCurrentTextColor());

         tap(all, positions[danger]);
         PopupWindow popup = popup();
         View root = popup.getContentView().findViewById(R.id.rl);
         assertEquals(Color.parseColor(popupColours[danger]), ((ColorDrawable) root.getBackground()).getColor());
         click(popup.getContentView().findViewById(R.id.btnClose));
      }
   }

   @Test
   public void numberSearchTakesThreeOrFourDigits() {
      search(1, "1442");
      assertEquals(List.of("e1442"), numbers(list(R.id.listView3)));

      activity.onBackPressed();
      idle();
      // Clears earlier toasts so the message checked below comes from this search.
      ShadowToast.reset();
      // A two-digit query is refused: an error toast appears, the popup stays open and no result
      // list is shown.
      PopupWindow popup = search(1, "12");
      assertEquals(activity.getString(R.string.error_code_add), ShadowToast.getTextOfLatestToast());
      assertTrue(popup.isShowing());
      assertNull(activity.findViewById(R.id.listView3));
      // The popup's other button closes it.
      click(popup.getContentView().findViewById(R.id.button));
      assertFalse(popup.isShowing());
   }

   @Test
   public void nameSearchListsTheAdditivesWhoseNameHoldsTheText() {
      search(2, "натрия");
      assertEquals(List.of("e211", "e250", "e621"), numbers(list(R.id.listView3)));
   }

   @Test
   public void descriptionSearchListsMatchesOrSaysNothingFound() {
      search(3, "давлени");
      assertEquals(List.of("e250", "e621"), numbers(list(R.id.listView3)));
      // When there are matches, the empty-result message is kept at zero text size; when nothing
      // matches it grows to about 35.
      assertEquals(0f, ((TextView) activity.findViewById(R.id.textView7)).getTextSize(), 0f);

      activity.onBackPressed();
      idle();
      search(3, "шоколад");
      assertEquals(0, list(R.id.listView3).getCount());
      assertEquals(35f, ((TextView) activity.findViewById(R.id.textView7)).getTextSize(), 1f);
   }
}
