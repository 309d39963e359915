/*
 * Logs the given lock type and key pair, then copies it onto the service's lockKeyType and
 * lockKeyValue fields, synchronously on whichever thread calls run.
 */
package code.jobs.services

import code.data.LockType
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class LockDataStoreCoroutine(
    private val service: LockAppUsageStatsService,
    private val typeAndKey: Pair<LockType, String>
) {

    fun run() {
        Tools.Static.logD(W1.r(service), "typeAndKey=" + typeAndKey.first + " " + typeAndKey.second)
        service.lockKeyType = typeAndKey.first
        service.lockKeyValue = typeAndKey.second
    }
}
