/*
 * Immutable per-app scan progress snapshot whose package entry may be absent.
 */
package code.data

import com.lorlebex.sdk.data.PackageEntry

data class AntivirusScanProgress(
    val packageName: String,
    val numberApp: Int,
    val totalNumberApps: Int,
    val app: PackageEntry? = null
)
