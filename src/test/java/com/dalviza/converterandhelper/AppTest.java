package com.dalviza.converterandhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as Robolectric does and drives it through its lists as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

   /**
    * Tests read and delete this file directly, so the path must match where the app copies FoodDB.
    */
   static final File DATABASE = new File("/data/data/com.dalviza.vandrj.converterandhelper/databases/FoodDB");

   ActivityController<MainActivity> controller;
   MainActivity activity;

   @Before
   public void start() {
      // the device's part, as an install does: the databases folder, with no FoodDB in it yet
      DATABASE.getParentFile().mkdirs();
      DATABASE.delete();
      controller = Robolectric.buildActivity(MainActivity.class).setup();
      activity = controller.get();
      // Runs what setup posted to the main looper, so the menu exists before a test taps it.
      idle();
   }

   static void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   ListView list(int id) {
      return (ListView) activity.findViewById(id);
   }

   static View row(ListView list, int position) {
      // A null convertView makes the adapter build a fresh row, so rows beyond the visible ones
      // can still be read.
      return list.getAdapter().getView(position, null, list);
   }

   static void tap(ListView list, int position) {
      // Calls the item listener as a real tap does; idle then lets the resulting screen or popup
      // appear.
      list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
      idle();
   }

   static String text(View parent, int id) {
      return ((TextView) parent.findViewById(id)).getText().toString();
   }

   static void click(View view) {
      view.performClick();
      idle();
   }

   Fragment shown() {
      return activity.getFragmentManager().findFragmentById(R.id.container);
   }

   /** Whether the database that a screen's helper, in the field named, opened is still open. */
   static boolean databaseOpen(Fragment screen, String helperField) {
      FoodDatabaseHelper helper = ReflectionHelpers.getField(screen, helperField);
      // Reads the private field "database" by name; renaming it breaks these tests only when they
      // run.
      return ReflectionHelpers.<SQLiteDatabase>getField(helper, "database").isOpen();
   }

   static PopupWindow popup() {
      // Gives the latest popup even after it is dismissed, so callers check isShowing themselves.
      return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
   }
}
