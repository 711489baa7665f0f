package com.dev.streams.adsmanager

import android.content.Context
import androidx.annotation.Keep
import app.ads.AdsHelper
import com.facebook.ads.InterstitialAd
import o.i.b.b.a.j

@Keep
data class InterAdPair(var interAM: j? = null, var interFB: InterstitialAd? = null){

    /**
     * True when either ad reports loaded.
     */
    val isLoaded: Boolean
        get() = interAM != null && interAM!!.a() || interFB != null && interFB!!.isAdLoaded

    /**
     * Returns true for a loaded ad and a non-premium user even when the delay suppresses showing.
     * interAM wins when both are loaded.
     */
    fun showAd(context: Context, enforceDelay: Boolean = false): Boolean{
        val adShown = if(!AdsHelper.checkIfPremium(context) && (isLoaded)){
            if(!enforceDelay || InterDelayTimer.isDelaySpent) {
                if(interAM != null && interAM!!.a())
                    interAM!!.f()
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
