/*
 * Carries an optimization task's progress: copied from an OptimizationProcessStatus, combined with
 * plus, and written back with applyTo.
 */
package code.data

data class OptimizationTaskProgress(
    var text: String,
    var appPackage: String?,
    var doneCount: Int,
    var cleanedSize: Long,
    var realCleanedSize: Long
) {
    companion object {
        fun fromStatus(status: OptimizationProcessStatus): OptimizationTaskProgress {
            return OptimizationTaskProgress(
                text = status.text,
                appPackage = status.appPackage,
                doneCount = status.doneCount,
                cleanedSize = status.cleanedSize,
                realCleanedSize = status.realCleanedSize
            )
        }
    }

    /**
     * Keeps this side's text and appPackage and sums the three counters, so doneCount 3 plus
     * doneCount 2 gives 5.
     */
    operator fun plus(o: OptimizationTaskProgress): OptimizationTaskProgress {
        return OptimizationTaskProgress(
            text = this.text,
            appPackage = this.appPackage,
            doneCount = this.doneCount + o.doneCount,
            cleanedSize = this.cleanedSize + o.cleanedSize,
            realCleanedSize = this.realCleanedSize + o.realCleanedSize,
        )
    }


    /**
     * Overwrites all five fields of the given status in place and returns that same object, not a
     * copy.
     */
    fun applyTo(status: OptimizationProcessStatus): OptimizationProcessStatus {
        status.text = text
        status.appPackage = appPackage
        status.doneCount = doneCount
        status.cleanedSize = cleanedSize
        status.realCleanedSize = realCleanedSize
        return status
    }
}
