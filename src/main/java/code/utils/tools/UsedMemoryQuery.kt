/*
 * Suspend query that computes the used bytes on the data partition as total minus free.
 */
package code.utils.tools

import android.os.Environment
import android.os.StatFs
import kotlinx.coroutines.CoroutineScope

internal class UsedMemoryQuery internal constructor() : suspend (CoroutineScope) -> Long {

    override suspend operator fun invoke(scope: CoroutineScope): Long {
        val statFs = StatFs(Environment.getDataDirectory().path)
        // Example: 64 GB total and 20 GB free give 44 GB used.
        val usedBytes = statFs.totalBytes - statFs.freeBytes
        return usedBytes
    }
}
