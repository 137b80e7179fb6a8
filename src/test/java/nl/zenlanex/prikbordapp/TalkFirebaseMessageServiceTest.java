/*
 * Robolectric tests that pass FCM data bundles straight to
 * TalkFirebaseMessageService.onMessageReceived, then check the shadow NotificationManager and the
 * stub plugin's received list. JUnit builds a new test instance per test, so each test gets its
 * own service and manager.
 */
package nl.zenlanex.prikbordapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.capacitorjs.plugins.pushnotifications.PushNotificationsPlugin;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TalkFirebaseMessageServiceTest {

    TalkFirebaseMessageService service = Robolectric.setupService(TalkFirebaseMessageService.class);
    NotificationManager manager = service.getSystemService(NotificationManager.class);

    /**
     * Wraps the bundle and calls the handler directly, returning the message so a test can look
     * for it in received.
     */
    RemoteMessage send(Bundle data) {
        RemoteMessage message = new RemoteMessage(data);
        service.onMessageReceived(message);
        return message;
    }

    @Test
    public void dataMessageIsShownAndHandedOn() {
        Bundle data = new Bundle();
        data.putString("title", "Nieuw");
        send(data);
        data.putString("message", "Tweede");
        assertTrue(PushNotificationsPlugin.received.contains(send(data)));
        // Two sends share the title "Nieuw" and so the notification id, so the second replaced the
        // first.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getNotification("Nieuw".hashCode());
        assertEquals("Nieuw", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tweede", shown.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // A message without a title is still shown, under a different id, so the count rises to
        // two.
        data.remove("title");
        send(data);
        assertEquals(2, shadowOf(manager).size());
    }

    @Test
    public void emptyDataMessageShowsNothing() {
        // An empty bundle is neither handed on nor shown.
        assertFalse(PushNotificationsPlugin.received.contains(send(new Bundle())));
        assertEquals(0, shadowOf(manager).size());
    }
}
