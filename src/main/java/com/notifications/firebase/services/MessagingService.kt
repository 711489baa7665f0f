package com.notifications.firebase.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import braledor.add.status.saver.R

/**
 * The app's notifications: initialize sets up the channel that they are posted on (from Android
 * 8.0 a notification needs one).
 */
object MessagingService {

    const val CHANNEL_ID = "status_updates"

    @JvmStatic
    fun initialize(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }
}
