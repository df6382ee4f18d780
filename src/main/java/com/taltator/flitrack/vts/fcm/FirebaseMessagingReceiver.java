/*
 * Receives Firebase Cloud Messaging data messages and push-token updates. onMessageReceived reads
 * the data map into local values with defaults, then branches on the numeric alert_type. A value
 * of -1 stores server settings in FlitrackPrefs, AppConfig.MSG_ACTION_IMAGE builds an attachment
 * URL from the stored base URL, and any other value is posted only for a logged-in user and then
 * followed by a broadcast. showNotification builds the notification through NotificationHelper and
 * posts it with an id taken from the clock. prefs and notificationHelper are assigned in onCreate,
 * which the service runs before it handles messages or tokens.
 */
package com.taltator.flitrack.vts.fcm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

import app.common.AppConfig;
import app.common.FlitrackPrefs;

import app.notify.NotificationHelper;

import api.RetrofitClient;

public final class FirebaseMessagingReceiver extends FirebaseMessagingService {
    private FlitrackPrefs prefs;
    private NotificationHelper notificationHelper;
    /**
     * Id of the most recently posted notification. It is static, so every instance of the service
     * shares it, and each post overwrites it.
     */
    private static int lastNotificationId = 0;
    /**
     * Shared broadcaster that onMessageReceived uses after a regular alert has been posted.
     */
    public static final NotificationBroadcaster companion = new NotificationBroadcaster(null);


    public static final class NotificationBroadcaster {
        private NotificationBroadcaster() {
        }

        /**
         * Sends an implicit broadcast with action "notificationData" and no extras, so receivers
         * get only the action and no payload.
         */
        public final void broadcastNotificationData(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent("notificationData");
            context.sendBroadcast(intent);
        }

        /**
         * Public constructor that ignores its marker argument and only delegates to the private
         * one, so the static field can be built.
         */
        public /* synthetic */ NotificationBroadcaster(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    /**
     * Posts one notification, but only when the stored switch state is on. Any exception thrown
     * while building or posting is caught and printed rather than passed back to
     * onMessageReceived.
     */
    private void showNotification(String title, String body, String sound, String attachmentUrl,
                                  int alertType, String vehmsg, int vehicle_id, String vehicle_no) {
        try {
            if (prefs.getSwState()) {
                NotificationCompat.Builder builder = notificationHelper == null
                        ? null
                        : notificationHelper.buildNotification(prefs, title, body, sound, attachmentUrl, alertType, vehmsg, vehicle_id, vehicle_no);

                // Casting the millisecond clock to int keeps its low 32 bits. Notifications posted
                // at different milliseconds therefore usually get different ids and stack instead
                // of replacing each other.
                lastNotificationId = (int) System.currentTimeMillis();
                if (notificationHelper != null) {
                    NotificationManager manager = notificationHelper.getNotificationManager();
                    if (manager != null) {
                        manager.notify(lastNotificationId, builder != null ? builder.build() : null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        super.onMessageReceived(remoteMessage);

        Log.e("FCM", "Call onMessageReceived\n" + remoteMessage);

        // These defaults survive any key that is missing from the data map, because each read
        // below falls back to the same value on null.
        String title = "";
        String body = "";
        String sound = "no sound";
        String attachmentUrl = "";
        String vehmsg = "";
        int alertType = 0;
        int vehicle_id = 0;
        String vehicle_no ="";


        title = remoteMessage.getData().get("title");
        if (title == null) title = "";

        body = remoteMessage.getData().get("body");
        if (body == null) body = "";

        // A missing alert_type counts as 0, a regular alert. A non-numeric value makes parseInt
        // throw out of this method before any branch runs.
        String alert_type = remoteMessage.getData().get("alert_type");
        if (alert_type == null) alert_type = "0";
        alertType = Integer.parseInt(alert_type);

        // Lower-cased with Locale.ROOT so the result does not vary with the device language; for
        // example "Siren" becomes "siren".
        sound = remoteMessage.getData().get("sound");
        if (sound == null) sound = "no sound";
        sound = sound.toLowerCase(Locale.ROOT);


        // vehicle_id defaults to 0 when absent; like alert_type, a non-numeric value throws.
        String sVal = remoteMessage.getData().get("vehicle_id");
        vehicle_id = sVal != null ? Integer.parseInt(sVal) : 0;

        String v_no = remoteMessage.getData().get("vehicle_no");
        vehicle_no = v_no == null ? ""  : v_no;

        // The -1 branch and the image branch both fall through to the showNotification call at the
        // end; only the regular-alert branch returns early.
        if (alertType == -1) {
            // Settings update / server config

            String str5 = remoteMessage.getData().get("base_url");
            // Empty values, compared ignoring case, are skipped so a blank key does not erase a
            // stored setting. The Retrofit client is reset before the new base URL is stored.
            if (str5 != null && !StringsKt.equals(str5, "", true)) {
                RetrofitClient.INSTANCE.reset();
                prefs.setBaseUrl(str5);
            }

            String str6 = remoteMessage.getData().get("ip_address");
            if (str6 != null && !StringsKt.equals(str6, "", true)) {
                prefs.setIpAddress(str6);
            }

            String str7 = remoteMessage.getData().get("fcm_sender_id");
            if (str7 != null && !StringsKt.equals(str7, "", true)) {
                prefs.setFcmSenderId(str7);
            }

            String str8 = remoteMessage.getData().get("server_name");
            if (str8 != null && !StringsKt.equals(str8, "", true)) {
                prefs.setServerName(str8);
            }

            // voice_msg is read only when present; otherwise vehmsg stays empty for the final
            // notification.
            if(remoteMessage.getData().containsKey("voice_msg")){
                vehmsg = remoteMessage.getData().get("voice_msg");
            }
        } else if (alertType == AppConfig.MSG_ACTION_IMAGE) {
            // Attachment notification
            String attachment_url = "";
            if (remoteMessage.getData().containsKey("attachment_url")) {
                attachment_url = remoteMessage.getData().get("attachment_url");
            }
            // The stored base URL is read at this point, so a base_url sent in an earlier -1
            // message applies here. With no attachment_url the result is the base URL followed by
            // a trailing "/".
            attachmentUrl = prefs.getBaseUrl() + "/" + attachment_url;
        } else {
            // Regular alerts are shown only to a logged-in user with notifications switched on
            if (prefs.isLoggedIn() && prefs.getSwState()) {
                showNotification(
                        title,
                        body,
                        sound,
                        attachmentUrl,
                        alertType,
                        remoteMessage.getData().containsKey("voice_msg") ?
                                remoteMessage.getData().get("voice_msg") : "",
                        vehicle_id,
                        vehicle_no
                );

                // Tell open screens to refresh their notification data
                companion.broadcastNotificationData(getApplicationContext());
            }
            // Returning here keeps a regular alert away from the final showNotification call, so
            // it is posted at most once.
            return;
        }

        // Reached only for settings (-1) and image messages. showNotification still checks the
        // switch state but, unlike the regular-alert branch, does not require a logged-in user.
        showNotification(title, body, sound, attachmentUrl, alertType, vehmsg, vehicle_id, vehicle_no);
    }




    @Override
    public void onNewToken(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        super.onNewToken(s);
        // If a token arrives while prefs is still unset, it is not saved here.
        if (prefs != null) {
            prefs.setFcmToken(s);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Both objects are created once per service instance and reused for every message that
        // instance handles.
        prefs = FlitrackPrefs.get(this);
        notificationHelper = new NotificationHelper(this);
    }
}
