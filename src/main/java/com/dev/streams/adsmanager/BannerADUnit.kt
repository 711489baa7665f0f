package com.dev.streams.adsmanager

import androidx.annotation.Keep
import com.facebook.ads.AdSize
import o.i.b.b.a.f

/**
 * Each network gets its own banner size.
 */
@Keep
interface BannerADUnit: ADUnitType {
    var adSizeAM: f
    var adSizeFB: AdSize
}
