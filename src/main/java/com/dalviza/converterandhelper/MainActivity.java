package com.dalviza.converterandhelper;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.a.u;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;

public class MainActivity extends u {

   private MainFragment mainFragment;
   private FragmentTransaction transaction;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      getFragmentManager().popBackStack(null,1);

      mainFragment = new MainFragment();

      setContentView(R.layout.activity_main);

      removeActionBarShadow();

      transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.container, mainFragment);
      transaction.commit();

      AdView adView = (AdView) this.findViewById(R.id.adView);
      adView.a(new f_2().a());
    }

   @Override
   protected void onStart() {
      super.onStart();
   }

   private void removeActionBarShadow() {
      try {
         this.g().a(0.0F);
      } catch (Exception ex) {}
   }

   @Override
   protected void onRestart() {
      super.onRestart();
      FoodDatabaseHelper foodDatabaseHelper = new FoodDatabaseHelper(getApplicationContext());
      foodDatabaseHelper.ensureDatabaseCopied();
   }

   @Override
   public void onBackPressed() {
      if (getFragmentManager().getBackStackEntryCount() > 0) {
         getFragmentManager().popBackStack();
      } else {
         super.onBackPressed();
      }
   }

   @Override
   protected void onStop() {
      super.onStop();
      FoodDatabaseHelper.deleteDatabaseFiles();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      FoodDatabaseHelper.deleteDatabaseFiles();
   }
}
