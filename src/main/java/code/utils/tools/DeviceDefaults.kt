/*
 * Reads the current system values that power modes switch: Bluetooth, account sync, the screen-off
 * timeout and haptic feedback. Every call queries the system afresh, and nothing is cached or
 * written here.
 */
package code.utils.tools

import android.bluetooth.BluetoothManager
import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import code.utils.AppState

/** The device's own state of the settings a power mode changes, read at the moment of asking. */
object DeviceDefaults {

    private val context: Context
        get() = AppState.AppProvider.app

    /**
     * A missing Bluetooth service or adapter, or any exception, reads as off.
     */
    fun isBluetoothOn(): Boolean = runCatching {
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true
    }.getOrDefault(false)

    fun isSyncOn(): Boolean = ContentResolver.getMasterSyncAutomatically()

    /** In ms; 30 s when the system does not say. */
    fun getScreenOffTimeout(): Long =
        Settings.System.getLong(context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 30_000L)

    /**
     * A missing setting reads as on.
     */
    fun isHapticFeedbackOn(): Boolean =
        Settings.System.getInt(context.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) != 0
}
