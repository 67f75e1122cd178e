/*
 * Handles any broadcast by launching MainActivity. The new-task flag is required because a
 * receiver's context is not an activity and cannot start one without it.
 */
package com.lanvetro.whitelabel.exponea;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvetro.whitelabel.MainActivity;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getParcelableArrayExtra("NotificationData");
        Intent i = new Intent(context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
