/*
 * Adds banner sizes for each ad network to the ad unit contract.
 */
package com.dev.streams.adsmanager

import androidx.annotation.Keep
import com.facebook.ads.AdSize

@Keep
interface BannerADUnit : ADUnitType {
    var adSizeAM: com.google.android.gms.ads.AdSize
    var adSizeFB: AdSize
}
