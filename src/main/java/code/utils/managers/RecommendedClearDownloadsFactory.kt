/*
 * Builds a RecommendedClearDownloads from the TrashType's size alone; it never returns null
 * despite its nullable type.
 */
package code.utils.managers

import code.data.RecommendedClearDownloads
import code.data.TrashType

class RecommendedClearDownloadsFactory : (TrashType) -> RecommendedClearDownloads? {
    override fun invoke(type: TrashType): RecommendedClearDownloads? {
            return RecommendedClearDownloads(
                sizeForClean = type.size
            )
    }

    companion object {
        val instance = RecommendedClearDownloadsFactory()
    }
}
