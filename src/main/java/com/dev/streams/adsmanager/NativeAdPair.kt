package com.dev.streams.adsmanager

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.Keep
import app.ads.AdsHelper
import app.ads.listener.NativeAdHelper
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import unnamed.NativeAdDisplayTask

@Keep
data class NativeAdPair(var nativeAM: UnifiedNativeAd? = null, var nativeFB: NativeAd? = null){

     /**
      * True once either ad is set, with no load check.
      */
     val isLoaded
          get() = nativeAM != null || nativeFB != null

     /**
      * Does nothing for premium users. nativeAM is preferred over nativeFB. A null frame or
      * inflated view leaves the frame unchanged. The ad is bound to its view and shown in a task
      * posted to the frame's queue.
      */
     fun populate(context: Context, resourceId: Int, frame: FrameLayout?){
          if(AdsHelper.checkIfPremium(context)) return

          if(nativeAM != null) {
               val view: UnifiedNativeAdView? = NativeAdHelper.inflateUnifiedAdLayout(context, resourceId)
               if (view != null && frame != null)
                    frame.post(NativeAdDisplayTask(0, view, this, frame))

          }else if(nativeFB != null) {
               val view: NativeAdLayout? = NativeAdHelper.inflateNativeAdLayout(context, resourceId)
               if (view != null && frame != null)
                    frame.post(NativeAdDisplayTask(1, view, this, frame))
          }

     }

}
