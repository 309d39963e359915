/*
 * Reports whether NFC is switched off. A device with no NFC adapter, or a failure (which is
 * logged), counts as off, so the check returns true.
 */
package code.jobs.tasks.antivirus

import android.nfc.NfcAdapter
import code.utils.AppState.AppProvider
import code.utils.managers.DeviceSecurityManager
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

object IsNfcDisabledCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        var nfcEnabled = false
        try {
            val defaultAdapter = NfcAdapter.getDefaultAdapter(AppProvider.app)
            if (defaultAdapter != null) {
                nfcEnabled = defaultAdapter.isEnabled
            }
        } catch (th: Throwable) {
            Tools.Static.logCrash(W1.r(DeviceSecurityManager), "!!ERROR isNFCEnabled()", th)
        }
        return !nfcEnabled
    }
}
