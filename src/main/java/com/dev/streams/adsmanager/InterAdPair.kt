package com.dev.streams.adsmanager

import android.content.Context
import androidx.annotation.Keep
import app.ads.AdsHelper
import com.facebook.ads.InterstitialAd

@Keep
data class InterAdPair(var interAM: com.google.android.gms.ads.InterstitialAd? = null, var interFB: InterstitialAd? = null){

    /**
     * True when either ad reports loaded.
     */
    val isLoaded: Boolean
        get() = interAM != null && interAM!!.isLoaded || interFB != null && interFB!!.isAdLoaded

    /**
     * Returns true for a loaded ad and a non-premium user even when the delay suppresses showing.
     * interAM wins when both are loaded.
     */
    fun showAd(context: Context, enforceDelay: Boolean = false): Boolean{
        val adShown = if(!AdsHelper.checkIfPremium(context) && (isLoaded)){
            if(!enforceDelay || InterDelayTimer.isDelaySpent) {
                if(interAM != null && interAM!!.isLoaded)
                    interAM!!.show()
                else
                    interFB?.show()
            }
            true
        }else{
            false
        }

        return adShown
    }
}
