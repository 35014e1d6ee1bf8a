/*
 * Hosts the app's fragments in R.id.container, starting from MainFragment, and loads a banner ad.
 * The database file's lifetime follows the activity: onStop and onDestroy delete the copied files,
 * and onRestart copies them back. Back first pops the fragment back stack and leaves the activity
 * only when that stack is empty.
 */
package com.dalviza.converterandhelper;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

   private MainFragment mainFragment;
   private FragmentTransaction transaction;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Popping with a null name and the inclusive flag clears every back stack entry, so
      // recreation starts from MainFragment alone.
      getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

      mainFragment = new MainFragment();

      // The layout must be set before the transaction targets R.id.container and before adView is
      // looked up.
      setContentView(R.layout.activity_main);

      removeActionBarShadow();

      transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.container, mainFragment);
      transaction.commit();

      AdView adView = (AdView) this.findViewById(R.id.adView);
      adView.loadAd(new AdRequest.Builder().build());
    }

   @Override
   protected void onStart() {
      super.onStart();
   }

   private void removeActionBarShadow() {
      try {
         // getSupportActionBar can return null; the resulting exception is swallowed and the
         // shadow stays.
         this.getSupportActionBar().setElevation(0.0F);
      } catch (Exception ex) {}
   }

   @Override
   protected void onRestart() {
      super.onRestart();
      // Restores the files deleted in onStop when the activity comes back to the foreground.
      FoodDatabaseHelper foodDatabaseHelper = new FoodDatabaseHelper(getApplicationContext());
      foodDatabaseHelper.ensureDatabaseCopied();
   }

   @Override
   public void onBackPressed() {
      // Returns to the previous fragment first and exits only when the stack is empty.
      if (getFragmentManager().getBackStackEntryCount() > 0) {
         getFragmentManager().popBackStack();
      } else {
         super.onBackPressed();
      }
   }

   @Override
   protected void onStop() {
      super.onStop();
      // Runs on every stop, so the copied database exists only while the activity is visible or
      // restarting.
      FoodDatabaseHelper.deleteDatabaseFiles();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      FoodDatabaseHelper.deleteDatabaseFiles();
   }
}
