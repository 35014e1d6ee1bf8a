// Stand-in for the Google Mobile Ads request: its Builder builds the request that AdView.loadAd(...) takes.
package com.google.android.gms.ads;

public class AdRequest {

   public static class Builder {

      public AdRequest build() {
         return new AdRequest();
      }
   }
}
