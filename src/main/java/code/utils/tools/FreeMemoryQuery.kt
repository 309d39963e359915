/*
 * Suspend query that returns the free bytes on the partition holding the data directory; the scope
 * is unused.
 */
package code.utils.tools

import android.os.Environment
import android.os.StatFs
import kotlinx.coroutines.CoroutineScope

internal class FreeMemoryQuery internal constructor() : suspend (CoroutineScope) -> Long {

    override suspend operator fun invoke(scope: CoroutineScope): Long {
        val f = StatFs(Environment.getDataDirectory().path)
        return f.freeBytes
    }
}
