/*
 * Provides helpers that sort lists holding VPN servers by a SortVpnServers comparator. They keep
 * the input order while a ping sort is requested and any ping is still updating.
 */
package code.data

import androidx.lifecycle.LiveData

fun Iterable<ServerVPN>.isPingInProgress() = this.any { vpn ->
    vpn.updatingPing
}

/**
 * A null selector result counts as not updating.
 */
fun <T> Iterable<T>.isPingInProgress(selector: (T) -> ServerVPN?) = this.any { item ->
    selector(item)?.updatingPing ?: false
}

fun LiveData<out StatusData>.hasActualData() = value?.hasActualData() ?: false

fun <T> List<T>.sortedByWith(sort: SortVpnServers, selector: (T) -> ServerVPN?): List<T> {
    // Keep the current order while pings are still being updated
    if (sort.isByPing && any { selector(it)?.updatingPing == true }) return this
    val comparator = sort.comparator
    return sortedWith { a, b ->
        val aVpn = selector(a); val bVpn = selector(b)
        // Items with no server sort first, and two such items compare equal, so [server, null]
        // becomes [null, server].
        when {
            aVpn == null -> if (bVpn == null) 0 else -1
            bVpn == null -> 1
            else -> comparator.compare(aVpn, bVpn)
        }
    }
}

fun Iterable<ServerVPN>.sortedWith(sort: SortVpnServers?): Iterable<ServerVPN> =
    sort?.let {
        // Null falls through the elvis to the unsorted receiver, the same result as a null sort.
        if (sort.isByPing && isPingInProgress()) null
        else sortedWith(sort.comparator)
    } ?: this
