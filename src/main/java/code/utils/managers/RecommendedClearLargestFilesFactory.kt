/*
 * Builds a RecommendedClearLargestFiles from the TrashType's size alone; it never returns null
 * despite the nullable return type.
 */
package code.utils.managers

import code.data.RecommendedClearLargestFiles
import code.data.TrashType

class RecommendedClearLargestFilesFactory : (TrashType) -> RecommendedClearLargestFiles? {
    override fun invoke(type: TrashType): RecommendedClearLargestFiles? {
        return RecommendedClearLargestFiles(
            sizeForClean = type.size
        )
    }

    companion object {
        val instance = RecommendedClearLargestFilesFactory()
    }
}
