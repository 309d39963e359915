/*
 * Builds a RecommendedClearAppData from the TrashType's size alone; it never returns null despite
 * its nullable type.
 */
package code.utils.managers

import code.data.RecommendedClearAppData
import code.data.TrashType

class RecommendedClearAppDataFactory : (TrashType) -> RecommendedClearAppData? {
    override fun invoke(type: TrashType): RecommendedClearAppData? {
            return RecommendedClearAppData(
                sizeForClean = type.size
            )
    }

    companion object {
        val instance = RecommendedClearAppDataFactory()
    }
}
