// Stand-in for the support library's action bar (android.support.v7.app.ActionBar, obfuscated to a):
// hands each call on to the platform's android.app.ActionBar.
package android.support.v7.a;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {

   private final ActionBar actionBar;

   a(ActionBar actionBar) {
      this.actionBar = actionBar;
   }

   public void a(float elevation) {
      actionBar.setElevation(elevation);
   }

   public void a(Drawable background) {
      actionBar.setBackgroundDrawable(background);
   }
}
