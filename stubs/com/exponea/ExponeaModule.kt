// Stand-in for the Exponea React Native module's native side (npm sources only, and a marketing
// service is not rebuilt): it shows the notification that a push message's data describes, through
// the NotificationManager it is given, and keeps the push token. A tap on the notification sends
// Exponea's PUSH_CLICKED broadcast to the app.
package com.exponea

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.exponea.sdk.Exponea

class ExponeaModule {
    companion object {
        const val PUSH_CLICKED = "com.exponea.sdk.action.PUSH_CLICKED"
        private const val CHANNEL = "exponea"

        fun handleRemoteMessage(context: Context, data: Map<String, String>, manager: NotificationManager) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
            val id = data["notification_id"]?.toIntOrNull() ?: data.hashCode()
            val click = Intent(PUSH_CLICKED).setPackage(context.packageName).putExtra("url", data["url"])
            val notification = Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(data["title"])
                .setContentText(data["message"])
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_IMMUTABLE))
                .build()
            manager.notify(id, notification)
        }

        fun handleNewToken(context: Context, token: String) {
            Exponea.pushToken = token
        }
    }
}
