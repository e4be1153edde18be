/*
 * Sets up Firebase and subscribes the device to messaging topics; init should run before
 * subscribeTopic, since FirebaseMessaging.getInstance needs an initialized default FirebaseApp.
 */
package app.notify;

import android.content.Context;
import android.util.Log;

import app.util.EventTracker;
import app.util.PreferenceStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.FirebaseApp;

import com.google.firebase.messaging.FirebaseMessaging;

public abstract class FcmUtil {

    public static void init(Context context) {
        FirebaseApp.initializeApp(context);
    }

    public static void subscribeTopic(final String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful())
                {
                    Log.d("FCMUtil", "suc:" + topic);
                    // The event name joins the topic and the stored current_minute int, e.g. topic
                    // news with 5 gives FCM_Topic_news_5; a failed subscription sends no event.
                    EventTracker.INSTANCE.sendEvent("FCM_Topic_" + topic + "_" + PreferenceStore.getDefault().getInt("current_minute"),null, null, false);
                } else {
                    Log.d("FCMUtil", "fail");
                }
            }
        });
    }
}
