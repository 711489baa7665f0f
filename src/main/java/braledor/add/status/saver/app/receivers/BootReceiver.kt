/*
 * Restarts the status notification service after boot when the alert-service or auto-save
 * preference is on. Non-boot intents are ignored, and the service is started only if it isn't
 * already running, using the call suited to the API level.
 */
package braledor.add.status.saver.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import braledor.add.status.saver.R
import braledor.add.status.saver.app.services.NotifyStatusService

import app.log.AppLog

import app.statussaver.util.StatusUtils

import androidx.preference.PreferenceManager

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        AppLog.log("BootReceiver onReceive $context, $intent")

        // A null intent, or any action other than the listed boot broadcasts, returns early.
        if (intent == null || (intent.action != Intent.ACTION_BOOT_COMPLETED
                    && intent.action != Intent.ACTION_LOCKED_BOOT_COMPLETED
                    && intent.action != "android.intent.action.REBOOT"
                    && intent.action != "android.intent.action.QUICKBOOT_POWERON"
                    && intent.action != "com.htc.intent.action.QUICKBOOT_POWERON")
        ) {
            return
        }

        if (context != null) {
            // Both preferences default to false, so with neither key stored nothing is started.
            if (PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(context.getString(R.string.pref_alert_service_key), false)
            ||
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(context.getString(R.string.pref_auto_save_key), false)
            ) {
                if (!StatusUtils.isServiceRunning(context, NotifyStatusService::class.java)) {
                    val serviceIntent = Intent(context, NotifyStatusService::class.java)
                    // From Android 8.0 startForegroundService is required here, and the service
                    // must then call startForeground promptly or the system stops it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(serviceIntent)
                    }
                    else {
                        context.startService(serviceIntent)
                    }
                }
            }
        }
    }
}
