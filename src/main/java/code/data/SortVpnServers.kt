/*
 * Turns a VPN server sort choice (type plus direction) into one of four shared comparators.
 * Callers build it with byName or byPing and read comparator. The static compare functions expose
 * the same comparators for direct calls. In every order except descending ping, servers with ping
 * -1 or 0 sort after those with a positive ping.
 */
package code.data

import java.util.Comparator

data class SortVpnServers(val type: SortVpnServersType, val isAsc: Boolean) {

    val comparator: Comparator<ServerVPN>
        get() {
            // The else branch covers NAME with isAsc false.
            return when {
                type == SortVpnServersType.PING && isAsc -> comparatorByPing
                type == SortVpnServersType.PING && !isAsc -> comparatorByPingDesc
                type == SortVpnServersType.NAME && isAsc -> comparatorByName
                else -> comparatorByNameDesc
            }
        }
    val isByPing: Boolean
        get() = type == SortVpnServersType.PING

    companion object {
        private val comparatorByName = Comparator<ServerVPN> { one, two ->
            val name1 = one.title
            val name2 = two.title
            val ping1 = one.ping
            val ping2 = two.ping
            // +_1, 0_ - 1 с сортировкой для одинакового ping
            if (ping1 != ping2) {
                if (ping1 == -1) return@Comparator 1
                if (ping2 == -1) return@Comparator -1
                if (ping1 == 0) return@Comparator 1
                if (ping2 == 0) return@Comparator -1
            }
            name1.compareTo(name2)
        }

        private val comparatorByNameDesc = Comparator<ServerVPN> { one, two ->
            val name1 = one.title
            val name2 = two.title
            val ping1 = one.ping
            val ping2 = two.ping
            // +_1, 0_ - 1 с сортировкой для одинакового ping
            if (ping1 != ping2) {
                if (ping1 == -1) return@Comparator 1
                if (ping2 == -1) return@Comparator -1
                if (ping1 == 0) return@Comparator 1
                if (ping2 == 0) return@Comparator -1
            }
            name2.compareTo(name1)
        }

        /**
         * Positive pings go lowest first, then 0, then -1. For example, 20 vs 0 gives -1, and 0 vs
         * -1 gives -1. Equal pings return 0, so the sort keeps their existing relative order.
         */
        private val comparatorByPing = Comparator<ServerVPN> { one, two ->
            when {
                one.ping == two.ping -> 0
                // Переносит элементы ping -1 и 0 вниз массива
                one.ping == -1 -> 1
                two.ping == -1 -> -1
                one.ping == 0 -> 1
                two.ping == 0 -> -1
                else -> one.ping.compareTo(two.ping)
            }
        }

        /**
         * Compares raw ping values, highest first.
         */
        private val comparatorByPingDesc = Comparator<ServerVPN> { one, two ->
            two.ping.compareTo(one.ping)
        }

        fun byName(isAsc: Boolean = true) = SortVpnServers(SortVpnServersType.NAME, isAsc)

        fun byPing(isAsc: Boolean = true) = SortVpnServers(SortVpnServersType.PING, isAsc)

        @JvmStatic
        fun compareNameAsc(one: ServerVPN, two: ServerVPN) = comparatorByName.compare(one, two)

        @JvmStatic
        fun compareNameDesc(one: ServerVPN, two: ServerVPN) = comparatorByNameDesc.compare(one, two)

        @JvmStatic
        fun comparePingAsc(one: ServerVPN, two: ServerVPN) = comparatorByPing.compare(one, two)

        @JvmStatic
        fun comparePingDesc(one: ServerVPN, two: ServerVPN) = comparatorByPingDesc.compare(one, two)
    }
}
