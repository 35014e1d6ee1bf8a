/*
 * Checks what a fresh start shows and leaves behind: a six-item menu with its labels, a hidden ad
 * banner, and the FoodDB file copied into place.
 */
package com.dalviza.converterandhelper;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class StartTest extends AppTest {

   @Test
   public void startShowsTheMenuAndCopiesTheDecodedDatabase() {
      ListView menu = list(R.id.listView);
      assertEquals(6, menu.getCount());
      assertEquals("Поиск добавки по номеру", ((TextView) row(menu, 1).findViewById(R.id.textView2)).getText().toString());
      assertEquals("Справка", ((TextView) row(menu, 5).findViewById(R.id.textView2)).getText().toString());
      assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());

      // Opens the copied file directly and read-only, so the check does not depend on the app's
      // own helper; all four named tables must be found.
      SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE.getPath(), null, SQLiteDatabase.OPEN_READONLY);
      Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name IN "
            + "('es','vitamines','microelements','macroelements')", null);
      assertEquals(4, tables.getCount());
      tables.close();
      db.close();
   }
}
