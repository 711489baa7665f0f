package com.dev.streams.adsmanager

import androidx.annotation.Keep

/**
 * This holds ad unit objects of different ad types
 *
 */

@Keep
interface ADUnitType {

    /**
     * Decides which network, or which pairing of the two, this unit loads from.
     */
    var priority: AdsPriority

    var adUnitIDAM: Int

    var adUnitIDFB: Int?

    var adChoicesPlacement: Int

    var mediaAspectRatio: Int

}
