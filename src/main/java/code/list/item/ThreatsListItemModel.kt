package code.list.item

import code.data.Threat

/**
 * Pairs a threat with whether it belongs to the ignore list.
 */
data class ThreatsListItemModel(val threat: Threat, val isIgnoreList: Boolean) {
    /** A threat of the scan results, not of the ignore list. */
    constructor(item: Threat) : this(item, false)
}
