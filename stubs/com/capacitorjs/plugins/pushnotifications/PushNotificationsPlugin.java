/* Stand-in for Capacitor's push-notifications plugin: keeps the messages handed to it. */
package com.capacitorjs.plugins.pushnotifications;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationsPlugin {

    public static final List<RemoteMessage> received = new ArrayList<>();

    /**
     * This stub only records the message in a static list that is never cleared, while the real
     * plugin delivers it to its notification listeners.
     */
    public static void sendRemoteMessage(RemoteMessage remoteMessage) {
        received.add(remoteMessage);
    }
}
