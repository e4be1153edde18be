/*
 * Builds a NotificationChannel from id, name and importance; that constructor needs API 26 or
 * later.
 */
package app.notify;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(
                id,
                name,
                importance
        );
    }
}
