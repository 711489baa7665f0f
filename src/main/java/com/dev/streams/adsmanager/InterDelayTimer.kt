package com.dev.streams.adsmanager

import android.os.SystemClock
import app.statussaver.util.StatusUtils

/**
 * Spaces interstitials out: at least the remote wa_ss_interstitial_delay_time seconds lie between
 * two of them.
 */
object InterDelayTimer {

    private var lastShownAt: Long? = null

    /**
     * True when no interstitial was shown yet, or the delay has passed since the last one; a true
     * answer counts as showing one now.
     */
    val isDelaySpent: Boolean
        get() {
            val now = SystemClock.elapsedRealtime()
            val delayMillis = (StatusUtils.getIntRemotely("wa_ss_interstitial_delay_time") ?: 0) * 1000L
            val last = lastShownAt
            if (last != null && now - last < delayMillis) return false
            lastShownAt = now
            return true
        }
}
