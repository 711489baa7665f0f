package app.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import app.statussaver.util.StatusUtils;
import app.util.CommonUtils;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.services.NotifyStatusService;
import braledor.add.status.saver.app.ui.splash.SplashActivity;

import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Takes a pair of defaults, first for the alert service and second for auto save, and uses it to settle
 * both settings.
 */
public final class SplashStatusObserver<T> implements Observer {
    public final SplashActivity activity;

    @Override
    public void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        Timber.d("getIsServiceOnByDefault " + pair);
        // A pair with either side null is ignored, so nothing is read, started or written until
        // both defaults arrive.
        if (pair.getFirst() != null && pair.getSecond() != null) {
            String pref_alert_service_key = this.activity.getString(R.string.pref_alert_service_key);
            Intrinsics.checkNotNullExpressionValue(pref_alert_service_key, "getString(R.string.pref_alert_service_key)");
            String pref_auto_save_key = this.activity.getString(R.string.pref_auto_save_key);
            Intrinsics.checkNotNullExpressionValue(pref_auto_save_key, "getString(R.string.pref_auto_save_key)");
            SplashActivity splashActivity = this.activity;
            Intrinsics.checkNotNullParameter(splashActivity, "appContext");
            SharedPreferences default_prefs = PreferenceManager.getDefaultSharedPreferences(splashActivity);
            Intrinsics.checkNotNullExpressionValue(default_prefs, "PreferenceManager.getDef\u2026edPreferences(appContext)");
            Object alertOnByDefault = pair.getFirst();
            Intrinsics.checkNotNull(alertOnByDefault);
            // Both sides must be Booleans; any other type throws ClassCastException on this cast.
            boolean alertDefault = (Boolean) alertOnByDefault;
            Intrinsics.checkNotNullParameter(pref_alert_service_key, "key");
            // A value already stored under the key wins, and the pair's value is used only when the key is
            // absent.
            boolean default_alert_key = default_prefs.getBoolean(pref_alert_service_key, alertDefault);
            SplashActivity splashActivity1 = this.activity;
            Intrinsics.checkNotNullParameter(splashActivity1, "appContext");
            SharedPreferences default_prefs1 = PreferenceManager.getDefaultSharedPreferences(splashActivity1);
            Intrinsics.checkNotNullExpressionValue(default_prefs1, "PreferenceManager.getDef\u2026edPreferences(appContext)");
            Object autoSaveOnByDefault = pair.getSecond();
            Intrinsics.checkNotNull(autoSaveOnByDefault);
            boolean autoSaveDefault = (Boolean) autoSaveOnByDefault;
            Intrinsics.checkNotNullParameter(pref_auto_save_key, "key");
            boolean default_auto_key = default_prefs1.getBoolean(pref_auto_save_key, autoSaveDefault);
            // Start the notification service when either option is on and it is not running yet.
            if ((default_alert_key || default_auto_key) && !StatusUtils.isServiceRunning(this.activity, NotifyStatusService.class)) {
                Activity serviceActivity = this.activity;
                // A failed startService call becomes a failure result, so the settings below are still
                // written.
                try {
                    serviceActivity.startService(new Intent(serviceActivity, NotifyStatusService.class));
                } catch (Throwable th) {
                    CommonUtils.createFailure(th);
                }
            }
            SplashActivity splashActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(splashActivity2, "appContext");
            SharedPreferences default_prefs2 = PreferenceManager.getDefaultSharedPreferences(splashActivity2);
            Intrinsics.checkNotNullExpressionValue(default_prefs2, "PreferenceManager.getDef\u2026edPreferences(appContext)");
            Intrinsics.checkNotNullParameter(pref_alert_service_key, "key");
            // Writing the resolved values back pins them, so later pairs with different defaults
            // no longer change these settings.
            default_prefs2.edit().putBoolean(pref_alert_service_key, default_alert_key).apply();
            SplashActivity splashActivity3 = this.activity;
            Intrinsics.checkNotNullParameter(splashActivity3, "appContext");
            SharedPreferences default_prefs3 = PreferenceManager.getDefaultSharedPreferences(splashActivity3);
            Intrinsics.checkNotNullExpressionValue(default_prefs3, "PreferenceManager.getDef\u2026edPreferences(appContext)");
            Intrinsics.checkNotNullParameter(pref_auto_save_key, "key");
            default_prefs3.edit().putBoolean(pref_auto_save_key, default_auto_key).apply();
        }
    }

    public SplashStatusObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
