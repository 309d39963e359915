/*
 * Reports whether Android Beam NDEF push is off by calling the NFC adapter's isNdefPushEnabled
 * method.
 */
package code.jobs.tasks.antivirus

import android.nfc.NfcAdapter
import android.os.Build
import code.utils.AppState.AppProvider
import code.utils.managers.DeviceSecurityManager
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

object IsAndroidBeamDisabledCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        var beamEnabled = false
        try {
            // From API 34 on, the method is not looked up at all, and the check returns true.
            if (Build.VERSION.SDK_INT < 34) {
                val defaultAdapter = NfcAdapter.getDefaultAdapter(AppProvider.app)
                if (defaultAdapter != null) {
                    // The method is not part of the public API, so it is looked up by reflection
                    val value = Class.forName(defaultAdapter.javaClass.name).getDeclaredMethod("isNdefPushEnabled").invoke(defaultAdapter)
                    // A missing adapter, a non-Boolean result, or any reflection failure (which is
                    // logged) leaves beam counted as disabled.
                    val pushEnabled = value as? Boolean
                    if (pushEnabled != null) {
                        beamEnabled = pushEnabled
                    }
                }
            }
        } catch (th: Throwable) {
            Tools.Static.logCrash(W1.r(DeviceSecurityManager), "!!ERROR isAndroidBeamEnabled()", th)
        }
        return !beamEnabled
    }
}
