// Stand-in for the Google Mobile Ads banner: it serves no ads. Asked for one, it shows none and takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

   public AdView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Hides itself; the real AdView requests and shows an ad.
    */
   public void loadAd(AdRequest request) {
      setVisibility(GONE);
   }
}
