/*
 * Static helpers for ads, Firebase Remote Config, analytics and logging, with no fields and no
 * state kept between calls. Each banner loader clears the container, builds an AdMob or Facebook
 * view with a listener bound to that same container and unit, and adds the view. Premium status
 * comes from default shared preferences, while ad priority and enable flags come from Remote
 * Config. The log helpers share one tag prefix, and the redirect loop uses that prefix for its
 * debug line.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import braledor.add.status.saver.R;

import com.dev.streams.adsmanager.AdsPriority;
import com.dev.streams.adsmanager.BannerADUnit;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.net.URL;

import kotlin.Pair;

import app.ads.listener.AdMobBannerListener;
import app.ads.listener.FacebookBannerListener;
import app.log.AppLog;

public abstract class AdsHelper {

    /**
     * Returns false when the preference was never stored. The key is read from a string resource,
     * so renaming that resource changes which stored flag is checked.
     */
    public static final boolean checkIfPremium(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String key = context.getString(R.string.is_premium);
        return preferences.getBoolean(key, false);
    }

    public static final AdsPriority getPriorityRemotely(String key) {
        try {
            // The remote long is narrowed to int and used as an AdsPriority ordinal, so 1 gives
            // the second constant. An out-of-range index throws and null is returned, so callers
            // must handle null.
            int index = (int) FirebaseRemoteConfig.getInstance().getLong(key);
            return AdsPriority.values()[index];
        } catch (Throwable error) {
            return null;
        }
    }

    public static final boolean isEnabledRemotely(String key) {
        boolean value = FirebaseRemoteConfig.getInstance().getBoolean(key);
        // Every lookup is logged with its key and value before returning.
        AppLog.logFormatted("key:" + key + " value " + value);
        return value;
    }

    /**
     * Alternates characters, starting with s1. s1 must be as long as s2 or one character longer,
     * otherwise it throws. For example, "ace" and "bd" give "abcde".
     */
    public static String interleave(String s1, String s2) {
        if (s1.length() - s2.length() < 0 || s1.length() - s2.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        } else {
            StringBuilder stringBuilder = new StringBuilder(s1.length() + s2.length());

            for (int i = 0; i < s1.length(); ++i) {
                stringBuilder.append(s1.charAt(i));
                if (s2.length() > i) {
                    stringBuilder.append(s2.charAt(i));
                }
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Every log helper below passes its tag through here, so the tag "X" becomes
     * "TransportRuntime.X".
     */
    public static String getTag(String suffix) {
        return "TransportRuntime." + suffix;
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(getTag(tag), message, error);
    }

    public static void logInfo(String tag, String message) {
        Log.i(getTag(tag), message);
    }

    /**
     * The message is formatted before Log.d is called, so the string is built even when debug
     * output is filtered.
     */
    public static void logDebug(String tag, String format, Object arg) {
        Log.d(getTag(tag), String.format(format, arg));
    }

    public static void logDebug(String tag, String format, Object... args) {
        Log.d(getTag(tag), String.format(format, args));
    }

    /**
     * Copies the values into a bundle and sends them as one event named by title.
     */
    public static final void logEvent(Context context, String title, String... values) {
        try {
            AppLog.logFormatted("Send Firebase event called");
            Bundle bundle = new Bundle();

            int count = 0;

            for (String value : values) {
                // The first value is keyed by the title and later ones by dev_param_1, dev_param_2
                // and so on. With values "a" and "b" the bundle holds title→"a" and
                // dev_param_1→"b".
                bundle.putString(count == 0 ? title : "dev_param_" + count, value);
                ++count;
            }
            FirebaseAnalytics.getInstance(context).a_3.f(null, title, bundle, false, true, null);
        } catch (Throwable error) {
            // Any failure, including one from the analytics call, is only logged, so the caller
            // never sees an exception.
            AppLog.log("on Event log " + error);
        }
    }

    /**
     * Unlike logEvent, nothing is caught here, and a null pair throws.
     */
    public static final void setUserProperty(Context context, Pair<String, String> pair) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.a_3.g(null, pair.getFirst(), pair.getSecond(), false);
    }

    public static final void loadBannerAdAM(ViewGroup container, BannerADUnit adUnit) {
        // Clearing first means repeated calls leave only the newest banner in the container.
        container.removeAllViews();
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(container.getContext());
        com.google.android.gms.ads.AdSize adSize = adUnit.getAdSizeAM();
        if (adSize == null) {
            Resources resources = Resources.getSystem();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            float screenDensity = metrics.density;
            float width;
            // Falls back to the full screen width when the container has not been laid out yet and
            // reports a width of 0.
            float viewWidth = container.getWidth();
            if (viewWidth == 0.0F) {
                width = metrics.widthPixels;
            } else {
                width = viewWidth;
            }
            // Converts pixels to dp and truncates: 1080 px at density 2.75 gives 392 dp.
            int adWidth = (int) (width / screenDensity);

            // anchored adaptive size for the current orientation
            Context context = container.getContext();
            // The value -1 marks that no screen height could be read, and it selects the fixed
            // BANNER size below.
            int screenHeight = -1;
            if (context != null) {
                Resources appResources = (context.getApplicationContext() != null
                        ? context.getApplicationContext() : context).getResources();
                if (appResources != null) {
                    DisplayMetrics appMetrics = appResources.getDisplayMetrics();
                    if (appMetrics != null) {
                        Configuration configuration = appResources.getConfiguration();
                        if (configuration != null) {
                            int orientation = configuration.orientation;
                            // compared with the current orientation itself, so the height is always used
                            if (configuration.orientation == orientation) {
                                // Screen height in dp, rounded: 2340 px at density 2.75 gives 851.
                                screenHeight = Math.round(appMetrics.heightPixels / appMetrics.density);
                            } else {
                                screenHeight = Math.round(appMetrics.widthPixels / appMetrics.density);
                            }
                        }
                    }
                }
            }
            if (screenHeight == -1) {
                adSize = com.google.android.gms.ads.AdSize.BANNER;
            } else {
                // The banner may take at most 15% of the screen height and never more than 90 dp.
                // With 851 dp this is min(90, 128) = 90.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int adHeight;
                // Each width band scales a standard banner aspect ratio or uses a fixed height. A
                // width of 392 dp reaches the last branch: 392/320×50 = 61.25, which rounds to 61.
                if (adWidth > 655) {
                    adHeight = Math.round(adWidth / 728.0F * 90.0F);
                } else if (adWidth > 632) {
                    adHeight = 81;
                } else if (adWidth > 526) {
                    adHeight = Math.round(adWidth / 468.0F * 60.0F);
                } else if (adWidth > 432) {
                    adHeight = 68;
                } else {
                    adHeight = Math.round(adWidth / 320.0F * 50.0F);
                }
                // The height is clamped to the cap and raised to at least 50 dp, so the 392 dp
                // example yields a 392×61 size.
                adSize = new com.google.android.gms.ads.AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
            }
            adSize.d = true;
        }
        adView.setAdSize(adSize);
        // The unit stores a string resource id, which is resolved here to the ad unit text.
        adView.setAdUnitId(container.getContext().getString(adUnit.getAdUnitIDAM()));
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdMobBannerListener(container, adUnit));
        // The banner spans the container's width and wraps its own height.
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * When the unit has no Facebook id, the method only clears the container. The id is a string
     * resource, and the size falls back to BANNER_HEIGHT_50.
     */
    public static final void loadBannerAdFB(ViewGroup container, BannerADUnit adUnit) {
        container.removeAllViews();
        Number id = adUnit.getAdUnitIDFB();
        if (id != null) {
            AdSize adSizeFB = adUnit.getAdSizeFB();
            AdView adView = new AdView(
                    container.getContext(),
                    container.getContext().getString(id.intValue()),
                    adSizeFB != null ? adSizeFB : AdSize.BANNER_HEIGHT_50);
            container.addView(adView);
            FacebookBannerListener adListener = new FacebookBannerListener(container, adUnit);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener)
                    .build());
        }
    }

    /**
     * Makes at most maxAttempts calls, following each redirect location, and returns the last output.
     * Below 1 the function runs once. Input and output must be the request and response types cast
     * to below.
     */
    public static <TInput, TResult, TException extends Throwable> TResult
    followRedirects(
            int maxAttempts,
            TInput input,
            Function<TInput, TResult, TException> function,
            RetryStrategy<TInput, TResult> retryStrategy) throws TException {

        // Holds the latest function result. It is returned only after the loop ends.
        Object output;

        if (maxAttempts < 1) {
            return (TResult) function.apply(input);
        }

        // A response with a location becomes a new request that keeps the other two request
        // fields. With maxAttempts 3 and two redirects, three calls run and the third output is
        // returned, even if it redirects again.
        do {
            output = function.apply(input);
            o.i.b.a.h.e request = (o.i.b.a.h.e) input;
            o.i.b.a.h.f response = (o.i.b.a.h.f) output;
            final URL location = response.b;
            if (location != null) {
                logDebug("CctTransportBackend", "Following redirect to: %s", location);
                input = (TInput) new o.i.b.a.h.e(location, request.b, request.c);
            } else {
                // A null input ends the loop, and the short-circuit skips the decrement.
                input = null;
            }
        } while (input != null && --maxAttempts >= 1);

        return (TResult) output;
    }

}
