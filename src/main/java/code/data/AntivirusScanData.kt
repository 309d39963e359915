/*
 * Mutable scan state, generic over the threat type; setData replaces all fields at once and
 * derives the in-progress flag from the percentage.
 */
package code.data

data class AntivirusScanData<TThreat>(
        @set:JvmName("setIsScanInProgress") var isScanInProgress: Boolean = false,
        var percent: Int = 0,
        var found: Int = -1,
        var checked: Int = -1,
        var list: List<TThreat> = emptyList()) {

    fun setScanInProgress(inProgress: Boolean) {
        isScanInProgress = inProgress
    }

    fun setData(percent: Int, found : Int, checked: Int, list: List<TThreat>) {
        // Any percent except exactly 100 counts as in progress, so both 99 and 101 yield true.
        this.isScanInProgress = percent != 100
        this.percent = percent
        this.found = found
        this.checked = checked
        this.list = list
    }

    override fun toString(): String {
        return "{isScanInProgress=$isScanInProgress, percent=$percent, found=$found, checked=$checked, list.size=${list.size}}"
    }
}
