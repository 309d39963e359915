/*
 * Device admin receiver with no overrides; every callback keeps the platform's default behavior.
 */
package com.belreren.permissions_manager.receivers;

import android.app.admin.DeviceAdminReceiver;

public final class AdminReceiver extends DeviceAdminReceiver {
}
