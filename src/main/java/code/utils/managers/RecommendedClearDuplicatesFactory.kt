/*
 * Builds a RecommendedClearDuplicates with the type's size. copiesCount counts every file in a
 * group except one, and empty groups count 0. For example, groups of 3, 1 and 0 files give 2 + 0 +
 * 0 = 2.
 */
package code.utils.managers

import code.data.RecommendedClearDuplicates
import code.data.TrashType

class RecommendedClearDuplicatesFactory : (TrashType) -> RecommendedClearDuplicates? {
    override fun invoke(type: TrashType): RecommendedClearDuplicates? {
        return RecommendedClearDuplicates(
            copiesCount = type.expandableItemsList.map { if (it.processList.isEmpty()) 0 else it.processList.size - 1 }.sum(),
            sizeForClean = type.size
        )
    }

    companion object {
        val instance = RecommendedClearDuplicatesFactory()
    }
}
