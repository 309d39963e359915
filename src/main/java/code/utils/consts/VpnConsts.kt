/*
 * VPN constants, where the bonus is 60 × 60 × 1000 = 3,600,000 ms.
 */
package code.utils.consts

object VpnConsts {
    /** VPN time granted as a bonus: one hour. */
    const val BONUS_TIME = 3_600_000L
}
