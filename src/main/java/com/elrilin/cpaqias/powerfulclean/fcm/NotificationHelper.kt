/*
 * Decides whether a push notification may be shown, posts it with custom RemoteViews layouts, and
 * can repeat it on a background thread. showNotification checks a per-day cap, the foreground flag
 * and a minimum interval, all read from PreferenceStore. It then calls buildNotification, which
 * fills both layouts and hands them to postNotification. Follow-ups run on one HandlerThread whose
 * handler is shared with showScheduled and cancelScheduledNotifications. CloseNotificationReceiver
 * calls cancelScheduledNotifications on any broadcast, which quits that thread, so the next
 * scheduling run starts a fresh one.
 */
package com.elrilin.cpaqias.powerfulclean.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.notify.TipProvider
import app.util.EventTracker
import app.util.PreferenceStore
import ads.AdCounter
import com.elrilin.cpaqias.powerfulclean.MyApplication
import com.elrilin.cpaqias.powerfulclean.activity.splash.AppStartActivity
import res.DrawableRes
import res.LayoutIds
import res.ResourceIds
import java.util.Random

/**
 * FCM 推送通知展示与调度的封装。
 * 当前功能：
 *  - 控制通知展示频率。
 *  - 构建并发送不同类型的操作提醒通知。
 */
object NotificationHelper {

    /**
     * Both stay null until the first follow-up is scheduled, and cancelScheduledNotifications sets
     * them back to null.
     */
    var handler: Handler? = null
    var handlerThread: HandlerThread? = null
    /**
     * Starts at -1 so the first call yields index 0. It lives only in memory, so the rotation
     * restarts with each process.
     */
    private var currentIndex = -1 // 当前索引，初始为 -1

    /** 待展示的通知 ID 列表，按顺序轮询。 */
    private val notificationIds = intArrayOf(
        11001,   // 垃圾清理
        12005,   // WA管理
        12006,   // 应用管理
        12007,   // 电池管理
        12008,
        12009,
        12010,
        12000
    )
    /**
     * 按顺序取下一个通知 ID。
     * @return 下一个通知 ID
     */
    private fun getNextNotificationId(): Int {
        // Wraps after the last entry, so calls cycle 11001, 12005, …, 12000 and then 11001 again.
        currentIndex++
        if (currentIndex >= notificationIds.size) {
            currentIndex = 0
        }
        return notificationIds[currentIndex]
    }

    /**
     * 展示通知的对外入口，按日期和调度策略决定是否发送。
     * @param context 上下文。
     * @param entrance 入口来源标识。
     */
    fun showNotification(context: Context, entrance: String?) {
        // 检查展示次数上限
        val dateString = AdCounter.getInstance().formatCurrentDate()
        // The key carries the date, so the count starts from 0 on each new day. incrementCounter
        // builds the same key.
        val countKey = "showNotificationCount_$dateString"
        var shownCount = PreferenceStore.getDefault().getInt(countKey, 0)
        val maxNotificationCount = PreferenceStore.getDefault().getString("maxShowNotificationCount","156")
        // The default cap is 156 when nothing is stored. A non-numeric stored string makes
        // parseInt throw.
        if (shownCount >= Integer.parseInt(maxNotificationCount)) {
            return
        }
        // The ID is taken before the foreground and interval checks, so the rotation advances even
        // when those checks return early.
        var notificationId = getNextNotificationId()
        // 判断是否允许展示通知
        if (MyApplication.activityState == 1) return
        val intervalStr = PreferenceStore.getDefault().getString("notification_interval","60")
        val interval = Integer.parseInt(intervalStr)
        val lastNotificationTime = PreferenceStore.getDefault().getLong("last_notification_time", 0)
        val currentTime = System.currentTimeMillis()
        // The interval is in seconds. With the default "60", a call 45000 ms after the last one
        // returns, while one at 60000 ms or later passes. A stored 0 means nothing was shown yet,
        // so the check passes.
        if (currentTime - lastNotificationTime < interval * 1000L) return

        // 显示通知并更新统计
        buildNotification(context,notificationId)
        EventTracker.INSTANCE.sendEvent("showNotification", entrance, null, false)
        incrementCounter()
        // The time is stored only on this path, so follow-ups neither reset the interval nor count
        // toward the daily cap.
        PreferenceStore.getDefault().putLong("last_notification_time", System.currentTimeMillis())

        // 调度后续通知
        val openNum = PreferenceStore.getDefault().getString("open","0")
        // Follow-ups run only when "open" is "1". Follow-up i fires at i·delay ms, so num 3 with
        // delay 5000 fires at 5 s, 10 s and 15 s. num 0 gives an empty range and schedules
        // nothing.
        if (Integer.parseInt(openNum) == 1) {
            val numS = PreferenceStore.getDefault().getString("num","0")
            val num = Integer.parseInt(numS)
            val delayS = PreferenceStore.getDefault().getString("delay","0")
            val delay = java.lang.Long.parseLong(delayS)
            // 初始化 HandlerThread: one thread serves every follow-up
            if (handlerThread == null) {
                handlerThread = HandlerThread("NotificationHandlerThread")
                handlerThread!!.start()
                handler = Handler(handlerThread!!.looper)
            }

            for (i in 1..num) {
                handler?.postDelayed({
                    // The lambda captures notificationId, so every follow-up reposts the same ID
                    // and replaces the earlier notification instead of adding one.
                    showScheduled(context,notificationId)
                }, (i * delay))
            }
        }
    }

    /**
     * 调度器触发的通知展示逻辑。
     * @param context 上下文。
     * @param notificationId 通知 ID。
     */
    private fun showScheduled(context: Context, notificationId: Int) {
        // Once activityState is 1, the first follow-up that comes due clears all remaining ones
        // from the shared handler.
        if (MyApplication.activityState == 1) {
            // 取消已调度的通知
            handler?.removeCallbacksAndMessages(null)
            return
        }
        if (MyApplication.activityState != 1){
            // 在这里展示调度的通知
            buildNotification(context,notificationId)
        }
    }

    /**
     * 立即移除所有已调度的通知任务。
     */
    fun cancelScheduledNotifications() {
        // Callbacks are removed before quit so pending follow-ups are dropped. Nulling both fields
        // makes showNotification create a new thread next time. With nothing scheduled, every step
        // is a no-op.
        handler?.removeCallbacksAndMessages(null)
        handlerThread?.quit()
        handlerThread = null
        handler = null
    }

    /**
     * Updates the per-day count that showNotification compares against its cap.
     */
    private fun incrementCounter() {
        val dateString = AdCounter.getInstance().formatCurrentDate()
        val countKey = "showNotificationCount_$dateString"
        var shownCount = PreferenceStore.getDefault().getInt(countKey, 0)
        shownCount += 1
        PreferenceStore.getDefault().putInt(countKey, shownCount)
    }

    /**
     * 构建通知并展示。
     * @param context 上下文。
     * @param id 通知 ID。
     */
    fun buildNotification(context: Context, id: Int) {
        // The small and large layouts each get the same icon, tip text and label below.
        val remoteView = RemoteViews(context.packageName, LayoutIds.notification_small)
        val expandedRemoteView = RemoteViews(context.packageName, LayoutIds.notification_large)

        // nextTip is keyed by the notification ID, and a null result becomes empty text.
        val tipText = TipProvider.instance.nextTip(id) ?: ""
        var title = ""
        var icon: Int? = null
        // Each known ID picks an icon and button label. Any other ID leaves icon null, and the
        // method returns without posting.
        when (id) {
            11001 -> {
                icon = DrawableRes.ic_action_junk
                title = "Clean up"
            }
            12000 -> {
                icon = DrawableRes.ic_action_common
                title = "View"
            }

            12005 -> {
                icon = DrawableRes.ic_action_whatsapp
                title = "View"
            }

            12006 -> {
                icon = DrawableRes.ic_action_app_manager
                title = "Clean up"
            }

            12007 -> {
                icon = DrawableRes.ic_action_battery
                title = "View"
            }

            12008 -> {
                icon = DrawableRes.ic_action_12008
                title = "View"
            }

            12009 -> {
                icon = DrawableRes.ic_action_12009
                title = "View"
            }

            12010 -> {
                icon = DrawableRes.ic_action_common
                title = "View"
            }

        }
        if (icon == null) return

        remoteView.setImageViewResource(ResourceIds.notification_icon, icon)
        remoteView.setTextViewText(ResourceIds.notification_tip, tipText)
        remoteView.setTextViewText(ResourceIds.notification_action, title)

        expandedRemoteView.setImageViewResource(ResourceIds.notification_icon, icon)
        expandedRemoteView.setTextViewText(ResourceIds.notification_tip, tipText)
        expandedRemoteView.setTextViewText(ResourceIds.notification_action, title)


        // The action and extra key match what CloseNotificationReceiver checks, so tapping the
        // close view removes this notification.
        val cancelIntent = Intent(context, CloseNotificationReceiver::class.java).apply {
            action = "CANCEL_NOTIFICATION"
            putExtra(CloseNotificationReceiver.notificationIdExtra, id)
        }
        // actionId is read by the launched activity and also by postNotification, as both request
        // code and notification ID.
        val resultIntent = Intent(context, AppStartActivity::class.java).apply {
            putExtra("actionId", id)
        }
        // 创建 PendingIntent
        val launchAppIntent = PendingIntent.getActivity(
            context, Random().nextInt(1000), resultIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // 为两个布局设置相同的点击事件（打开应用）
        remoteView.setOnClickPendingIntent(ResourceIds.notification_content, launchAppIntent)
        expandedRemoteView.setOnClickPendingIntent(ResourceIds.notification_content, launchAppIntent)

        // The ID is the request code because PendingIntent matching ignores extras. With one
        // shared code, all IDs would get the same broadcast and its first ID.
        val cancelPendingIntent = PendingIntent.getBroadcast(
            context, id, cancelIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // 为通知设置点击取消事件
        remoteView.setOnClickPendingIntent(ResourceIds.notification_close, cancelPendingIntent)

        // Only the small layout has the close handler. The expanded layout gets just the launch
        // click.
        postNotification(context,resultIntent,remoteView,expandedRemoteView)
    }

    /**
     * 发送系统通知。
     * @param context 上下文。
     * @param intent 点击通知后打开的意图。
     * @param remoteView 折叠状态布局。
     * @param expandedRemoteView 展开状态布局。
     */
    private fun postNotification(context: Context,intent: Intent,remoteView:RemoteViews, expandedRemoteView: RemoteViews) {
        val notificationManager =  context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Recreating an existing channel leaves its importance unchanged, so calling this on every
        // post does not reset user settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("notification_id", "fcm_channel", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The request code is the actionId, matching the ID the notification is posted under when
        // actionS is 1.
        val pendingIntent = PendingIntent.getActivity(context, intent.getIntExtra("actionId", 0), intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // 通知被移除时发送给接收器的广播
        val deleteIntent = Intent(context, CloseNotificationReceiver::class.java).apply {
            // Sent when the user dismisses the notification, so the receiver stops pending
            // follow-ups.
            action = "DELETE_NOTIFICATION"
        }
        val deletePendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            deleteIntent,
            PendingIntent.FLAG_MUTABLE
        )
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, "notification_id")
            .setSmallIcon(DrawableRes.app_logo)
            .setContentTitle("title")
            .setContentText("message")
            .setContentIntent(pendingIntent)
            .setDeleteIntent(deletePendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
        // From Android 12 the large layout serves as the collapsed and heads-up view. The big view
        // always uses the small layout.
        val contentView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) expandedRemoteView else remoteView

        notificationBuilder.setContent(contentView)
        notificationBuilder.setCustomHeadsUpContentView(contentView)
        notificationBuilder.setCustomContentView(contentView)
        notificationBuilder.setCustomBigContentView(remoteView)

        val actionS = PreferenceStore.getDefault().getString("actionS","1")
        val actionStatus = Integer.parseInt(actionS)

        // With actionStatus 1 each ID gets its own slot. Any other value posts every notification
        // under ID 0, each one replacing the previous.
        if (actionStatus == 1){
            notificationManager.notify(intent.getIntExtra("actionId",0), notificationBuilder.build())
        }else{
            notificationManager.notify(0, notificationBuilder.build())
        }

    }
}
