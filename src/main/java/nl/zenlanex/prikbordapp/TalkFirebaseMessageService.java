/*
 * Shows each incoming push message that carries data as a notification which opens MainActivity
 * when tapped, then passes the message on to the Capacitor push-notifications plugin. On Android O
 * and later it first registers the channel that the notification is posted to.
 */
package nl.zenlanex.prikbordapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.capacitorjs.plugins.pushnotifications.PushNotificationsPlugin;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

import nl.zenlanex.prikbord.R;

public class TalkFirebaseMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        // Channels exist only from API 26, and creating one whose id already exists keeps the
        // existing channel, so repeating this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    "@string/default_notification_channel_id", "Prikbord",
                    NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.setDescription("ZenlaNex Prikbord channel");

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }

        // Messages with an empty data map get no notification and are not forwarded to the plugin.
        if(!remoteMessage.getData().isEmpty()) {
            Intent i = new Intent(this, MainActivity.class);
            PendingIntent pi = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
            // This must equal the channel id given above, character for character, or the
            // notification has no channel on O and later.
            String CHANNEL_ID = "@string/default_notification_channel_id";
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher_round))
                    .setContentTitle(remoteMessage.getData().get("title"))
                    .setContentText(remoteMessage.getData().get("message"))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pi)
                    .setAutoCancel(true);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            // The id is the title's hash, so a new message with the same title replaces the one
            // shown, and a missing title hashes to 0.
            notificationManager.notify(Objects.hashCode(remoteMessage.getData().get("title")), builder.build());
            PushNotificationsPlugin.sendRemoteMessage(remoteMessage);
        }
    }
}
