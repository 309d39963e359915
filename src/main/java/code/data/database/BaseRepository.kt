/*
 * Gives repositories getTAG and the wrap helper. wrap suspends the caller, without blocking its
 * thread, until the block finishes on the IO dispatcher, and rethrows anything the block throws.
 */
package code.data.database

import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base of the Room repositories: every DAO call goes through wrap, which runs it on the IO
 * dispatcher and hands back its result unchanged.
 */
abstract class BaseRepository : TaggedMarker {

    override fun getTAG(): String = W1.r(this)

    protected suspend fun <T> wrap(block: suspend () -> T): T =
        withContext(Dispatchers.IO) { block() }
}
