/*
 * Builds a RecommendedClearTrashBin from the TrashType's size alone; it never returns null despite
 * its nullable return type.
 */
package code.utils.managers

import code.data.RecommendedClearTrashBin
import code.data.TrashType

class RecommendedClearTrashBinFactory : (TrashType) -> RecommendedClearTrashBin? {
    override fun invoke(type: TrashType): RecommendedClearTrashBin? {
            return RecommendedClearTrashBin(
                sizeForClean = type.size
            )
    }

    companion object {
        val instance = RecommendedClearTrashBinFactory()
    }
}
