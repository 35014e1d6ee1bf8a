// Stand-in for the support library's activity (android.support.v7.app.ActionBarActivity, obfuscated to u),
// which the registries here don't serve: g() hands back the action bar as the support library's a.
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity {

   public a g() {
      return new a(getActionBar());
   }
}
