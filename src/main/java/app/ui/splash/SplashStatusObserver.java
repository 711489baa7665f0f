/*
 * Reacts to a pair of default flags, for the alert service and for auto save, by resolving each
 * setting from the default SharedPreferences, starting NotifyStatusService when either is on and
 * the service is not running, and writing both resolved values back. Each emission reads both
 * settings, may start the service, then writes, in that order.
 */
package app.ui.splash;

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
    public void onChanged(Object value) {
        // The observed value must be a Pair; anything else throws ClassCastException here.
        Pair pair = (Pair) value;
        Timber.d("getIsServiceOnByDefault " + pair);
        // If either half is null the emission is ignored: no service start and no writes.
        if (pair.getFirst() != null && pair.getSecond() != null) {
            String alertServiceKey = this.activity.getString(R.string.pref_alert_service_key);
            Intrinsics.checkNotNullExpressionValue(alertServiceKey, "getString(R.string.pref_alert_service_key)");
            String autoSaveKey = this.activity.getString(R.string.pref_auto_save_key);
            Intrinsics.checkNotNullExpressionValue(autoSaveKey, "getString(R.string.pref_auto_save_key)");
            Intrinsics.checkNotNullParameter(this.activity, "appContext");
            SharedPreferences alertReadPrefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
            Intrinsics.checkNotNullExpressionValue(alertReadPrefs, "PreferenceManager.getDef\u2026edPreferences(appContext)");
            Object alertOnByDefault = pair.getFirst();
            Intrinsics.checkNotNull(alertOnByDefault);
            // Unboxes to boolean; a non-Boolean first value would throw ClassCastException.
            boolean alertDefault = (Boolean) alertOnByDefault;
            Intrinsics.checkNotNullParameter(alertServiceKey, "key");
            // A value already stored under the key wins, and the pair's value is used only when the key is
            // absent.
            boolean alertOn = alertReadPrefs.getBoolean(alertServiceKey, alertDefault);
            Intrinsics.checkNotNullParameter(this.activity, "appContext");
            SharedPreferences autoSaveReadPrefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
            Intrinsics.checkNotNullExpressionValue(autoSaveReadPrefs, "PreferenceManager.getDef\u2026edPreferences(appContext)");
            Object autoSaveOnByDefault = pair.getSecond();
            Intrinsics.checkNotNull(autoSaveOnByDefault);
            boolean autoSaveDefault = (Boolean) autoSaveOnByDefault;
            Intrinsics.checkNotNullParameter(autoSaveKey, "key");
            // Same rule for auto save: the stored value, if any, overrides the pair's second
            // value.
            boolean autoSaveOn = autoSaveReadPrefs.getBoolean(autoSaveKey, autoSaveDefault);
            // Start the notification service when either option is on and it is not running yet.
            if ((alertOn || autoSaveOn) && !StatusUtils.isServiceRunning(this.activity, NotifyStatusService.class)) {
                // A failed startService call becomes a failure result, so the settings below are still
                // written.
                try {
                    // isServiceRunning is checked first, so repeat emissions do not start the
                    // service again while it runs.
                    this.activity.startService(new Intent(this.activity, NotifyStatusService.class));
                } catch (Throwable error) {
                    CommonUtils.createFailure(error);
                }
            }
            Intrinsics.checkNotNullParameter(this.activity, "appContext");
            SharedPreferences alertWritePrefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
            Intrinsics.checkNotNullExpressionValue(alertWritePrefs, "PreferenceManager.getDef\u2026edPreferences(appContext)");
            Intrinsics.checkNotNullParameter(alertServiceKey, "key");
            // Writing the resolved values back means the keys exist afterwards, so later pairs no
            // longer change them. Example: with both keys absent and pair (true, false), alertOn
            // is true, the service is started if not running, and true and false are stored; a
            // later pair (false, false) then reads the stored true and still starts the service if
            // it has stopped.
            alertWritePrefs.edit().putBoolean(alertServiceKey, alertOn).apply();
            Intrinsics.checkNotNullParameter(this.activity, "appContext");
            SharedPreferences autoSaveWritePrefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
            Intrinsics.checkNotNullExpressionValue(autoSaveWritePrefs, "PreferenceManager.getDef\u2026edPreferences(appContext)");
            Intrinsics.checkNotNullParameter(autoSaveKey, "key");
            autoSaveWritePrefs.edit().putBoolean(autoSaveKey, autoSaveOn).apply();
        }
    }

    /**
     * The activity supplies the string resources, the SharedPreferences context and the context
     * for starting the service.
     */
    public SplashStatusObserver(SplashActivity activity) {
        this.activity = activity;
    }
}
