/*
 * Builds a RecommendedClearScreenshots whose count is the number of entries in the type's
 * processList and whose size to clean is the type's size; it never returns null.
 */
package code.utils.managers

import code.data.RecommendedClearScreenshots
import code.data.TrashType

class RecommendedClearScreenshotsFactory : (TrashType) -> RecommendedClearScreenshots? {
    override fun invoke(type: TrashType): RecommendedClearScreenshots? {
            return RecommendedClearScreenshots(
                count = type.processList.size,
                sizeForClean = type.size
            )
    }

    companion object {
        val instance = RecommendedClearScreenshotsFactory()
    }
}
