/*
 * Builds a RecommendedClearApkFiles whose count is the number of entries in the type's processList
 * and whose size to clean is the type's size.
 */
package code.utils.managers

import code.data.RecommendedClearApkFiles
import code.data.TrashType

class RecommendedClearApkFilesFactory : (TrashType) -> RecommendedClearApkFiles? {
    override fun invoke(type: TrashType): RecommendedClearApkFiles? {
        return RecommendedClearApkFiles(
            count = type.processList.size, sizeForClean = type.size
        )
    }

    companion object {
        val instance = RecommendedClearApkFilesFactory()
    }
}
