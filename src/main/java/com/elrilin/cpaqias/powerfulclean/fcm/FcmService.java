/*
 * Reacts to Firebase Cloud Messaging. Each incoming message first logs an "FCM_Received" event and
 * then asks NotificationHelper for a notification labelled "FCM". The message's own content is not
 * read, and new tokens are ignored.
 */
package com.elrilin.cpaqias.powerfulclean.fcm;

import app.util.EventTracker;

import com.elrilin.cpaqias.powerfulclean.MyApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FcmService extends FirebaseMessagingService {

    public String TAG = "FcmService";

    @Override
    public void onNewToken(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        EventTracker.INSTANCE.sendEvent("FCM_Received", null, null, false);
        NotificationHelper.INSTANCE.showNotification(MyApplication.context, "FCM");
    }
}
