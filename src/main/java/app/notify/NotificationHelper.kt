/*
 * Turns incoming messages into notifications shaped by the user's sound, custom-sound and vibrate
 * preferences. buildNotification derives a channel ID from those preferences and stores it in
 * channelId. On Android O and up it then calls createChannel, which registers a channel under that
 * stored ID, so createChannel depends on buildNotification running first. Image messages block
 * until a worker thread has downloaded a picture into largeIcon. Parking messages instead raise a
 * full-screen alert or open the violation screen, mark the vehicle in the database and send a
 * broadcast, then return the builder early. All other messages get content, style, vibration and
 * sound, and the builder is returned without being posted.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import app.common.AppConfig
import app.common.Constants
import app.common.FlitrackPrefs

import com.taltator.flitrack.vts.main.MainActivity
import com.taltator.flitrack.vts.main.parkingmode.ParkingViolationActivity
import com.taltator.flitrack.vts.roomdatabase.AppDatabase
import com.taltator.flitrack.vts.service.NotificationTextToSpeechService
import com.taltator.flyinggps.vts.R

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

class NotificationHelper( context: Context): ContextWrapper(context) {

    /**
     * Written by buildNotification and read by createChannel, so the builder and the channel for
     * one message share the same ID.
     */
    private var channelId: String? = null
    /**
     * Cached system service, filled on first use by getNotificationManager.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Picture decoded on the worker thread in buildNotification; it is read only after that thread
     * has been joined.
     */
    private var largeIcon: Bitmap? = null

    /**
     * 创建打开停车违规页面的[PendingIntent]
     *
     * @param vehicleId 车辆 ID
     * @param vehicleNo 车辆编号
     * @return 返回[PendingIntent]类的实例
     */
    private fun createParkingIntent(vehicleId: Int, vehicleNo: String): PendingIntent {
        // The violation screen reads the vehicle from these extras; the broadcast and the direct
        // launch below use the same keys.
        val intent = Intent(this, ParkingViolationActivity::class.java)
        intent.putExtra("parking_vehicle_id", vehicleId)
        intent.putExtra("parking_vehicle_no", vehicleNo)
        // FLAG_IMMUTABLE exists from API 23, so older versions pass only FLAG_UPDATE_CURRENT. With
        // request code 0, a later intent replaces the extras of an existing matching pending
        // intent.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            } else {
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        return pendingIntent
    }

    /**
     * Android 系统停放违规提醒通知；旧版本系统直接打开停车违规页面。
     *
     * @param vehicleId 车辆 ID
     * @param vehicleNo 车辆编号
     */
    private fun showParkingNotification(vehicleId: Int, vehicleNo: String) {
        // The URI points at a raw resource by its numeric id inside this app's package.
        val sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.alert_parking_sound)
        // From API 29 an activity started from the background is restricted, so a high-importance
        // full-screen notification is used there; older versions start the screen directly.
        if (Build.VERSION.SDK_INT >= 29) {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
            // A channel's sound cannot change once the channel exists, so the sound is set before
            // the channel is first created, and creation is skipped when the channel is already
            // there.
            if (notificationManager?.getNotificationChannel("com.taltator.flyinggps.vts_parking_notification_id") == null) {
                // Alarm usage lets the sound play in the alarm audio stream rather than with
                // ordinary notifications.
                val audioAttrs = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build()
                val notificationChannel = NotificationChannel(
                    "com.taltator.flyinggps.vts_parking_notification_id",
                    "com.taltator.flyinggps.vts_parking_notification_name",
                    NotificationManager.IMPORTANCE_HIGH,
                )
                notificationChannel.setSound(sound, audioAttrs)
                notificationManager?.createNotificationChannel(notificationChannel)
            }
            // The full-screen intent can show the violation screen over the lock screen. Ongoing
            // stops the user from swiping the alert away, and auto-cancel removes it once it is
            // tapped.
            val builder =
                NotificationCompat.Builder(this, "com.taltator.flyinggps.vts_parking_notification_id")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.parking_violate))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setFullScreenIntent(createParkingIntent(vehicleId, vehicleNo), true)
                    .setAutoCancel(true)
                    .setOngoing(true)
            val notification = builder.build()
            // The fixed ID makes a new parking alert replace the previous one rather than stack
            // beside it.
            notificationManager?.notify(AppConfig.PARKING_NOTIFICATION_ID, notification)
        } else {
            // NEW_TASK allows the start when the wrapped context is not an activity.
            startActivity(
                Intent(this, ParkingViolationActivity::class.java)
                    .putExtra("parking_vehicle_id", vehicleId)
                    .putExtra("parking_vehicle_no", vehicleNo)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }

    /**
     * 更新停车违规的信息在数据库中。
     *
     * @param vehicleId 车辆 ID
     */
    private fun updateParkingStatus(vehicleId: Int) {
        // Sets the vehicle's violated flag to true through the parking DAO.
        AppDatabase.provider.getDatabase(this).parkingDao.setParkingViolated(vehicleId, true)
    }

    fun createChannel(helper: FlitrackPrefs, sound: String, voiceData: String?) {

        sound.let {
            if (helper.isSound) {
                if (!sound.equals("no sound", ignoreCase = true) || helper.isCustomSound) {
                    val notificationManager = getNotificationManager()!!
                    for (channels in notificationManager.notificationChannels) {
                        if (channels.id == channelId) {
                            channelId = channels.id
                            break
                        }
                    }
                }
            }
        }

        val importance = NotificationManager.IMPORTANCE_HIGH
        // When a channel with this ID already exists, its sound and vibration stay as they were
        // first set. Encoding both settings in the ID gives each combination its own channel.
        val notificationChannel = NotificationChannel(channelId, "ANDROID CHANNEL", importance)

        // Get Sound
        var mSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (sound != "") {
            val path = if (helper.isCustomSound) {
                    helper.customSound
                } else {
                    "android.resource://" + this.applicationContext.packageName + "/raw/" + sound
                }
            mSound = Uri.parse(path)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes =
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            // The sound is attached when a custom sound is chosen, or when sound is on and the
            // name is not "no sound" in any letter case.
            if (helper.isCustomSound || (
                    !sound.equals(
                            "no sound",
                            ignoreCase = true,
                        ) && helper.isSound
                    ) || helper.isCustomSound
            ) {
                notificationChannel.setSound(mSound, audioAttributes)
            }
        }
        notificationChannel.run {
            enableLights(true)
            enableVibration(helper.isVibrate)
            lightColor = Color.GREEN
            // On a secure lock screen, private visibility hides the notification's content.
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
        val notificationManager = getNotificationManager()!!
        // Registering an ID that already exists leaves the current channel in place.
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Prepares the builder for one message, using msgAction to choose between the image, parking
     * and plain paths.
     */
    fun buildNotification(
        helper: FlitrackPrefs,
        title: String?,
        message: String?,
        sound: String,
        url: String?,
        msgAction: Int,
        voiceData: String?,
        vehicleId: Int,
        vehicleNo: String,
    ): NotificationCompat.Builder {
        // A custom sound takes precedence over the named sound. For example, sound on, "bell" and
        // vibrate on give "<prefix> bell vibrate", while sound off and vibrate off give "<prefix>
        // no sound no vibrate".
        channelId = if (helper.isCustomSound) {
            "com.taltator.flyinggps.vts ${helper.customSound}"
        } else if (helper.isSound) {
            if (!sound.equals("no sound", ignoreCase = true)) {
                "com.taltator.flyinggps.vts $sound"
            } else {
                "com.taltator.flyinggps.vts no sound"
            }
        } else {
            "com.taltator.flyinggps.vts no sound"
        }
        channelId = if (helper.isVibrate) {
            "$channelId vibrate"
        } else {
            "$channelId no vibrate"
        }
        val notification: NotificationCompat.Builder

        // The channel only has to exist when the notification is posted, so creating it in the
        // next step is early enough.
        notification = NotificationCompat.Builder(applicationContext, channelId!!)
        notification.setSmallIcon(R.mipmap.ic_launcher)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            createChannel(helper, sound, voiceData)
        }

        val notifyIntent = Intent(this, MainActivity::class.java)
        // The image path marks the tap intent as coming from an announcement and broadcasts an
        // action that lets listeners react to the new image.
        if (msgAction == AppConfig.MSG_ACTION_IMAGE) {
            notifyIntent.putExtra(Constants.IS_FROM_ANNOUNCEMENT, true)
            val updateIntent = Intent()
            updateIntent.action = AppConfig.ACTION_IMAGE_NOTIFICATION
            this.sendBroadcast(updateIntent)
            // Joining right after start makes the caller wait for the download. The network I/O
            // still runs off the calling thread, which Android requires when that thread is the
            // main thread.
            try {
                // Loads the large picture before the notification is built
                val thread = Thread {
                    // Only http and https URLs are fetched; a null or other URL leaves largeIcon
                    // unchanged.
                    if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                        try {
                            largeIcon = BitmapFactory.decodeStream(URL(url).openStream())
                        } catch (e: MalformedURLException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                thread.start()
                thread.join()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        } else if (msgAction == AppConfig.MSG_ACTION_PARKING) {
            // The parking path returns before the content, style, intent and sound steps, so the
            // returned builder carries only its channel and small icon.
            showParkingNotification(vehicleId, vehicleNo)
            updateParkingStatus(vehicleId)
            // In-app receivers get the vehicle through the "parkingData" action and the same extra
            // keys.
            Intent().run {
                action = "parkingData"
                putExtra("parking_vehicle_id", vehicleId)
                putExtra("parking_vehicle_no", vehicleNo)
                sendBroadcast(this)
            }
            return notification
        } else {
            notifyIntent.putExtra("openFromNotificationBar", true)
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, each new message updates the extras of the
        // pending intent already in use.
        val notifyPendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    this,
                    0,
                    notifyIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            } else {
                PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        // A vibration pattern starts with a delay, so this waits 500 ms, vibrates 500 ms, waits
        // 500 ms, vibrates 500 ms, then waits 500 ms.
        val pattern = longArrayOf(500, 500, 500, 500, 500)
        notification.setSmallIcon(R.mipmap.ic_launcher)
        // This is the default tone; it is replaced below when a sound name is given.
        var alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        var appName: String = applicationContext.getString(R.string.app_name)
        notification.run {
            setTicker("$appName")
            setWhen(System.currentTimeMillis())
            setContentText(message)
            setContentTitle(getString(R.string.app_name))
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        val notificationStyle: NotificationCompat.Style
        // If the download yielded no picture, the image message falls back to expanded text.
        if (msgAction == AppConfig.MSG_ACTION_IMAGE) {
            notificationStyle = if (largeIcon != null) {
                NotificationCompat.BigPictureStyle().bigPicture(largeIcon)
            } else {
                NotificationCompat.BigTextStyle().bigText(message)
            }
            notification.setStyle(notificationStyle)
        } else {
            notificationStyle = NotificationCompat.BigTextStyle().bigText(message)
            notification.setStyle(notificationStyle)
        }
        // Before O, sound comes from the builder rather than a channel. The sound is set again at
        // the end of this method on every version, and that later call wins.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (helper.isSound) {
                if (helper.isCustomSound) {
                    notification.setSound(Uri.parse(helper.customSound))
                } else {
                    notification.setSound(alarmSound)
                }
            }
        }

        // From O on, the channel's vibration setting governs, and the builder's pattern applies
        // only on older versions.
        if (helper.isVibrate) {
            notification.setVibrate(pattern)
        }
        val packageName = packageName
        // The custom layout is the only place where title is shown.
        val remoteViews = RemoteViews(packageName, R.layout.lay_notify_view)
        remoteViews.setImageViewResource(R.id.iv_appicon, R.mipmap.ic_launcher)
        remoteViews.setTextViewText(R.id.tv_title, title)
        remoteViews.setTextViewText(R.id.tv_msg, message)
        notification.setContentIntent(notifyPendingIntent)
        notification.setGroupSummary(true)
        notification.setContent(remoteViews)
        notification.setAutoCancel(true)
        // This uses the same path rule as createChannel, so the builder and the channel point at
        // the same sound.
        if (sound != "") {
            val path: String? = if (helper.isCustomSound) {
                    helper.customSound
                } else {
                    "android.resource://" + this.applicationContext.packageName + "/raw/" + sound
                }
            alarmSound = Uri.parse(path)
        }

        // Voice messages are silent and read aloud by the text-to-speech service instead, whatever
        // the sound preference. Otherwise, with sound on, the tone plays unless the name is "no
        // sound" and no custom sound is set.
        if (sound.equals("Voice Notification", ignoreCase = true)) {
            notification.setSound(null)
            val service = Intent(this, NotificationTextToSpeechService::class.java)
            service.putExtra("voiceSoundData", voiceData)
            startService(service)
        } else if (helper.isSound) {
            if (!sound.equals("no sound", ignoreCase = true) || helper.isCustomSound) {
                notification.setSound(alarmSound)
            }
        } else {
            notification.setSound(null)
        }
        return notification
    }

    /**
     * The "notification" name is the value of Context.NOTIFICATION_SERVICE; the manager is fetched
     * once and then reused.
     */
    fun getNotificationManager(): NotificationManager? {
        if (notificationManager == null) {
            notificationManager = getSystemService("notification") as NotificationManager
        }
        return notificationManager
    }
}
