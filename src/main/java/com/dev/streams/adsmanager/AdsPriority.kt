package com.dev.streams.adsmanager

import androidx.annotation.Keep

/**
 *
 * For priority when loading ads
 *
 */
@Keep
enum class AdsPriority {
    /**
     * Single values use one network, and combined values name both.
     */
    ADMOB,
    FACEBOOK,
    ADMOB_FACEBOOK,
    FACEBOOK_ADMOB;
}
