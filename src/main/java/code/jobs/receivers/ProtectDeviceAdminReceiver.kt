package code.jobs.receivers

import android.app.admin.DeviceAdminReceiver

/** The app's device admin: while it is active the app can't be uninstalled. */
class ProtectDeviceAdminReceiver : DeviceAdminReceiver()
