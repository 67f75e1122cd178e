/*
 * Forwards Firebase Cloud Messaging callbacks to the Exponea module after the base service has
 * handled them. Each incoming push's data payload goes with the system notification manager, and
 * each refreshed registration token goes with the application context.
 */
package com.lanvetro.whitelabel.exponea;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.exponea.ExponeaModule;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        // Only the message's data map is handed on, not the whole RemoteMessage.
        ExponeaModule.Companion.handleRemoteMessage(
                getApplicationContext(),
                message.getData(),
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        ExponeaModule.Companion.handleNewToken(getApplicationContext(), token);
    }
}
