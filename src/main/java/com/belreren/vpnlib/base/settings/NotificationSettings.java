/*
 * Supplies what a notification needs: a timeout in milliseconds, a notification id, and a
 * Notification built for a given ConnectionState.
 */
package com.belreren.vpnlib.base.settings;

import android.app.Notification;

import com.belreren.vpnlib.base.state.ConnectionState;

public interface NotificationSettings {
    long getTimeoutMillis();

    int getNotificationId();

    Notification buildNotification(
            ConnectionState state
    );
}
