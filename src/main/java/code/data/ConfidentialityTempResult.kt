/*
 * Pairs a count with the apps grouped under each confidentiality category.
 */
package code.data

import code.utils.consts.ConfidentialityCategory

data class ConfidentialityTempResult(
    val count: Int = 0,
    val list: List<Pair<ConfidentialityCategory, List<AppsWithPermissions>>>
)
