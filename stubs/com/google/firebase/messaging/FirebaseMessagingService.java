// Stand-in for FirebaseMessagingService of Firebase Cloud Messaging (an outside service). On
// creation it makes sure the locally made token exists and reports a newly made one through
// onNewToken; a started intent carrying message extras is delivered to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    /** Hook for subclasses to set up their logging; runs first in onCreate. */
    public void initLogging() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initLogging();
        boolean isNew = !FirebaseMessaging.hasToken(this);
        String token = FirebaseMessaging.token(this);
        if (isNew) {
            onNewToken(token);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            // Runs on the main thread here, while Firebase Cloud Messaging calls onMessageReceived
            // on a background thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
