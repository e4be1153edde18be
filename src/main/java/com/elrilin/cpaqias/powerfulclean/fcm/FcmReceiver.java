/*
 * Receives broadcasts and ignores them, because onReceive has an empty body.
 */
package com.elrilin.cpaqias.powerfulclean.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FcmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
