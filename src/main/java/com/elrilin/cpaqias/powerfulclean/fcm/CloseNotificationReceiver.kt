/*
 * Handles the broadcasts that NotificationHelper attaches to its push notifications. Every
 * broadcast, whatever its action, first stops all pending follow-up notifications. Only the
 * close-button action also removes a posted notification.
 */
package com.elrilin.cpaqias.powerfulclean.fcm

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.PreferenceStore

/**
 * 处理 FCM 推送通知的广播接收器。
 * 当前功能：
 *  - 收到广播时取消已调度的后续通知。
 *  - 处理“取消通知”的点击事件。
 *  - 根据 actionS 配置决定要取消的通知 ID。
 */
class CloseNotificationReceiver : BroadcastReceiver() {

    /**
     * 广播接收入口。
     * @param context 上下文。
     * @param intent 进入的意图。
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        NotificationHelper.cancelScheduledNotifications()
        when {
            // The close button's intent carries this action and the shown ID. The dismissal
            // broadcast uses "DELETE_NOTIFICATION", so it only stops the follow-ups above.
            action.equals("CANCEL_NOTIFICATION") -> {
                val notificationId = intent.getIntExtra("NOTIFICATION_ID", 0)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val actionS = PreferenceStore.getDefault().getString("actionS", "1")
                val cancelStatus = Integer.parseInt(actionS)
                // This mirrors how postNotification picks its ID. With actionS "1" (the default)
                // the shown ID is cancelled, and with "0" ID 0 is cancelled. A non-numeric value
                // makes parseInt throw.
                notificationManager.cancel(if (cancelStatus != 0) notificationId else 0)
            }
        }
    }

    /**
     * Only notificationIdExtra is read elsewhere, as buildNotification's extra key. onReceive
     * matches literal strings, so reassigning these vars does not change what it accepts.
     */
    companion object {
        /** 取消通知的 action 常量。 */
        var cancelAction: String = "CANCEL_NOTIFICATION"

        /** 取消通知时传入的通知 ID 额外键。 */
        var notificationIdExtra: String = "NOTIFICATION_ID"
    }
}
