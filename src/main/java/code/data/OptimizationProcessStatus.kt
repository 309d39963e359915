/*
 * Holds the mutable status of one optimization run and derives progress values from it. Callers
 * update state, doneCount, cleanedSize and realCleanedSize as work advances. The progress getters
 * read those counters together with items and totalSize, and each returns 100 once state is
 * FINISH.
 */
package code.data

import kotlin.math.min

data class OptimizationProcessStatus(val trashType: TrashType.Type,
                                     val typeWork: TypeWork,
                                     val items: List<ProcessInfo>,
                                     val isAdvanced: Boolean,
                                     var state: State,
                                     var text: String = "",
                                     var totalSize: Long,
                                     var cleanedSize: Long = 0,
                                     var realCleanedSize: Long = 0,
                                     var isMoveToSdCard: Boolean? = null,
                                     var payload: String? = null,
                                     var doneCount: Int = 0,
                                     var successDoneCount: Int = 0,
                                     var appPackage: String? = null,
                                     val data: OptimizationProcessData? = null,
                                     var wasCanceled: Boolean = false) {

    /**
     * Only FINISH makes isFinished true, so with CANCELED or ERROR the progress getters still
     * compute a ratio.
     */
    enum class State(val code: Int) {
        FINISH(0), SIMPLE_IN_PROGRESS(1), ADVANCED_IN_PROGRESS(2), FINISHING(3), CANCELED(4), ERROR(5)
    }

    enum class TypeWork(val code: Int) {
        UNDEFINED(0),
        FORCE_STOP(1),
        CLEAR_FILES(2),
        UNINSTALL_APPS(3);

        companion object {
            /**
             * Looks up the constant whose code equals the argument and throws RuntimeException
             * when none matches, for example 7.
             */
            fun fromCode(int: Int): TypeWork {
                return values().find { it.code == int }
                    ?: throw RuntimeException("wrong int $int for OptimizationProcessStatus.TypeWork")
            }
        }
    }

    val totalCount: Int
        get() = items.size

    val progressByCount: Int
        get() {
            // Example: doneCount 3 of 8 items gives 37.5, truncated to 37; with no items 0/0 is
            // NaN, which toInt turns into 0.
            val percent = if (!isFinished) {
                ((doneCount.toDouble()) / totalCount * 100).toInt()
            } else {
                100
            }
            return min(percent, 100)
        }

    val progressInPercent: Int
        get() {
            // A totalSize of 0 with cleanedSize above 0 gives Infinity, which toInt turns into
            // Int.MAX_VALUE and min then caps at 100.
            val percent = if (!isFinished) {
                ((cleanedSize.toDouble()) / totalSize * 100).toInt()
            } else {
                100
            }
            return min(percent, 100)
        }

    // Weighted progress: cleanedSize counts whole items, realCleanedSize adds sixths of an item
    val progressForMoveApps: Int
        get() = if (!isFinished) {
            // Example: totalSize 4, cleanedSize 2 and realCleanedSize 2 give (1/4 + 3/24) * 100 =
            // 37.5, shown as 37; unlike the other getters, no cap at 100 is applied.
            val multiplier = 6f
            ((((cleanedSize - 1f) / (totalSize)) + (realCleanedSize + 1f) / (totalSize * multiplier)) * 100).toInt()
        } else {
            100
        }

    /**
     * FINISHING counts as in progress, so a run stays active until state becomes FINISH, CANCELED
     * or ERROR.
     */
    fun inProgress(): Boolean =
        (State.SIMPLE_IN_PROGRESS == state) || (State.ADVANCED_IN_PROGRESS == state) || (State.FINISHING == state)

    val isFinished: Boolean
        get() = State.FINISH == state

    val isCanceled: Boolean
        get() = State.CANCELED == state

    val isError: Boolean
        get() = State.ERROR == state

    val isFinishing: Boolean
        get() = State.FINISHING == state
}
