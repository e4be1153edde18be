/*
 * Runs a foreground service whose persistent notification offers four shortcut buttons into
 * feature screens and opens the main screen when tapped. The start extension launches the service
 * only up to Android 13. onStartCommand builds the notification and promotes the service only
 * while the isRunning flag is false. onDestroy clears that flag, so a later start builds the
 * notification again.
 */
package com.elrilin.cpaqias.powerfulclean.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.elrilin.cpaqias.powerfulclean.activity.MainActivity
import com.elrilin.cpaqias.powerfulclean.activity.batteryinfo.BaloadActivity
import com.elrilin.cpaqias.powerfulclean.activity.junk.SkActivity
import com.elrilin.cpaqias.powerfulclean.activity.manager.AppMActivity
import com.elrilin.cpaqias.powerfulclean.activity.whatsapp.WAppLoadActivity
import kotlin.random.Random
import res.DrawableRes
import res.IconRes
import res.LayoutIds
import res.ResourceIds
import res.StringIds

class StayNotificationService : Service() {

    private val tag = "StayNotificationService"

    companion object {
        /**
         * The flag lives in the companion, so it is shared across instances. Repeated start
         * commands therefore skip rebuilding and re-promoting while the service is alive.
         */
        private var isRunning = false // 状态标志位

        /**
         * 启动常驻通知服务。
         */
        fun Context.start() {
            val intent = Intent(this, StayNotificationService::class.java)
            // Above TIRAMISU (API 33) this returns before starting, so on Android 14 and later the
            // service never starts from here.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                return // 直接返回，不启动服务
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From O a service started this way must call startForeground within the system
                // time limit. onStartCommand does so on its first command.
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /** 生命周期：服务销毁时清除运行标记。 */
    override fun onDestroy() {
        isRunning = false
        super.onDestroy()
    }

    /** 生命周期：启动命令，确保前台服务启动。 */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!isRunning) {
            val context = applicationContext
            // 构建并启动前台通知
            val notification = createNotification(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The type passed from Q onward must be one declared for this service in the
                // manifest.
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(1, notification)
            }
            // Set only after promotion succeeds, so an exception in createNotification leaves the
            // flag false for the next attempt.
            isRunning = true
        }
        // START_STICKY asks the system to recreate the service after it is killed. The fresh
        // process has isRunning false, so the notification is rebuilt.
        return START_STICKY
    }

    /**
     * 构建常驻通知。
     * @param context 上下文。
     */
    private fun createNotification(context: Context): Notification {
        // Both views inflate the same layout, so the collapsed and expanded states look identical.
        val remoteView = RemoteViews(context.packageName, LayoutIds.stay_notification)
        val expandedRemoteView = RemoteViews(context.packageName, LayoutIds.stay_notification)
        // Request codes are random in 0..1799. Each button targets a different activity, so the
        // PendingIntents stay distinct even if two codes collide.
        val junkRequestCode = Random.nextInt(1800)
        //发送到垃圾清理页
        val junkIntent = Intent(context, SkActivity::class.java).apply {
            // These actionId values are the same IDs NotificationHelper uses for the matching
            // features.
            putExtra("actionId",11001)
        }
        val launchJunkIntent = PendingIntent.getActivity(
            context, junkRequestCode, junkIntent,
            PendingIntent.FLAG_IMMUTABLE)
        remoteView.setOnClickPendingIntent(ResourceIds.stay_junk, launchJunkIntent)
        expandedRemoteView.setOnClickPendingIntent(ResourceIds.stay_junk, launchJunkIntent)
        //发送到WA页
        val whatsAppRequestCode = Random.nextInt(1800)
        val whatsAppIntent = Intent(context, WAppLoadActivity::class.java).apply {
            putExtra("actionId",12005)
        }
        val launchWhatsAppIntent = PendingIntent.getActivity(
            context, whatsAppRequestCode, whatsAppIntent,
            PendingIntent.FLAG_IMMUTABLE)
        remoteView.setOnClickPendingIntent(ResourceIds.stay_whatsapp, launchWhatsAppIntent)
        expandedRemoteView.setOnClickPendingIntent(ResourceIds.stay_whatsapp, launchWhatsAppIntent)
        //发送到应用管理页
        val appManagerRequestCode = Random.nextInt(1800)
        val appManagerIntent = Intent(context, AppMActivity::class.java).apply {
            putExtra("actionId",12006)
        }
        val launchAppManagerIntent = PendingIntent.getActivity(
            context, appManagerRequestCode, appManagerIntent,
            PendingIntent.FLAG_IMMUTABLE)
        remoteView.setOnClickPendingIntent(ResourceIds.stay_app_manager, launchAppManagerIntent)
        expandedRemoteView.setOnClickPendingIntent(ResourceIds.stay_app_manager, launchAppManagerIntent)
        //发送到电池页
        val batteryRequestCode = Random.nextInt(1800)
        val batteryIntent = Intent(context, BaloadActivity::class.java).apply {
            putExtra("actionId",12007)
        }
        val launchBatteryIntent = PendingIntent.getActivity(
            context, batteryRequestCode, batteryIntent,
            PendingIntent.FLAG_IMMUTABLE)
        remoteView.setOnClickPendingIntent(ResourceIds.stay_battery, launchBatteryIntent)
        expandedRemoteView.setOnClickPendingIntent(ResourceIds.stay_battery, launchBatteryIntent)

        val clickIntent = Intent(context, MainActivity::class.java)
        // A fixed request code and intent mean repeated builds reuse one PendingIntent for the
        // body tap.
        val contentIntent = PendingIntent.getActivity(context, 0, clickIntent,
            PendingIntent.FLAG_IMMUTABLE)


        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, "XClean_Junk_Service_Id")
        val iconCompat = IconCompat.createFromIcon(context, Icon.createWithResource(this, IconRes.ic_small_notification))
        // setSmallIcon is skipped when createFromIcon returns null.
        if (iconCompat != null) {
            notificationBuilder.setSmallIcon(iconCompat)
        }
        val bigIcon = BitmapFactory.decodeResource(context.resources, DrawableRes.app_logo)
        notificationBuilder.setLargeIcon(bigIcon)
        notificationBuilder.setContentTitle(context.resources.getString(StringIds.stay_notification_title))
        notificationBuilder.setContentIntent(contentIntent)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        notificationBuilder.setAutoCancel(false)
        // PRIORITY_MAX only matters below O. From O on, the channel's IMPORTANCE_LOW governs how
        // the notification is presented.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setCustomContentView(remoteView)
        notificationBuilder.setCustomBigContentView(expandedRemoteView)
        // The channel must exist before the notification is posted on O and later. The builder
        // already received this channel ID in its constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("XClean_Junk_Service_Id", "XClean Junk Foreground Service Channel", NotificationManager.IMPORTANCE_LOW)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
            notificationBuilder.setChannelId("XClean_Junk_Service_Id")
        }
        return notificationBuilder.build()
    }

}
