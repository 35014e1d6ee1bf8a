/*
 * Covers the vitamin list and its details popup, the help page, and what back navigation and an
 * activity stop and restart do to the screens and the database file.
 */
package com.dalviza.converterandhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;

public class VitaminHelpBackTest extends AppTest {

   /**
    * Returns the HTML last passed to loadDataWithBaseURL, as recorded by Robolectric's shadow.
    */
   static String loaded(View webView) {
      return shadowOf((WebView) webView).getLastLoadDataWithBaseURL().data;
   }

   @Test
   public void vitaminsListAndShowTheirText() {
      tap(list(R.id.listView), 4);
      ListView vitamins = list(R.id.listView4);
      assertEquals(4, vitamins.getCount());
      assertEquals("Витамин D", text(row(vitamins, 3), R.id.tvVitMinName));
      // A vitamin with an empty description shows empty text in its row.
      assertEquals("", text(row(vitamins, 3), R.id.tvVitMinDescription));

      tap(vitamins, 2);
      PopupWindow popup = popup();
      View details = popup.getContentView();
      assertEquals("Витамин C", text(details, R.id.tvName));
      assertEquals("Аскорбиновая кислота", text(details, R.id.tvDescription));
      assertTrue(loaded(details.findViewById(R.id.webView)).contains("<b>иммунитет</b>"));
      click(details.findViewById(R.id.btnClose));
      assertFalse(popup.isShowing());

      Fragment vitaminList = shown();
      activity.onBackPressed();
      idle();
      // The vitamin screen keeps its helper in a field named database, unlike dbHelper on the
      // additive screens.
      assertFalse(databaseOpen(vitaminList, "database"));
   }

   @Test
   public void helpShowsTheHelpPage() {
      tap(list(R.id.listView), 5);
      assertEquals(activity.getString(R.string.help_string), loaded(activity.findViewById(R.id.webView2)));
   }

   @Test
   public void backReturnsToTheMenuAndReturningCopiesTheDatabaseAgain() {
      tap(list(R.id.listView), 0);
      // Category 3 opens an additive list, and two back presses step back through the category
      // list to the six-item menu.
      tap(list(R.id.listView2), 3);
      assertNotNull(list(R.id.listView3));
      activity.onBackPressed();
      idle();
      assertNotNull(list(R.id.listView2));
      activity.onBackPressed();
      idle();
      assertEquals(6, list(R.id.listView).getCount());

      // Stopping the activity removes the copied database file; restarting and resuming copies it
      // back, after which the full additive list again has its 13 entries.
      controller.pause().stop();
      assertFalse(DATABASE.exists());
      controller.restart().resume();
      idle();
      assertTrue(DATABASE.exists());
      tap(list(R.id.listView), 0);
      tap(list(R.id.listView2), 0);
      assertEquals(13, list(R.id.listView3).getCount());
   }
}
