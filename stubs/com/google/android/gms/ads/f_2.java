// Stand-in for the Google Mobile Ads request builder: a() builds the request that AdView.a(...) takes.
package com.google.android.gms.ads;

public class f_2 {

   public f_2 a() {
      return this;
   }
}
