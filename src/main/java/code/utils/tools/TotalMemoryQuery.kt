/*
 * Suspend query that returns the total size in bytes of the partition holding the data directory;
 * the scope is unused.
 */
package code.utils.tools

import android.os.Environment
import android.os.StatFs
import kotlinx.coroutines.CoroutineScope

internal class TotalMemoryQuery internal constructor() : suspend (CoroutineScope) -> Long {

    override suspend operator fun invoke(scope: CoroutineScope): Long {
        val statFs = StatFs(Environment.getDataDirectory().path)
        return statFs.totalBytes
    }
}
