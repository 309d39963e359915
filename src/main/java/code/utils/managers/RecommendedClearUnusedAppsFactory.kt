/*
 * Builds a RecommendedClearUnusedApps whose count is the number of entries in the type's
 * processList and whose size to clean is the type's size; it never returns null.
 */
package code.utils.managers

import code.data.RecommendedClearUnusedApps
import code.data.TrashType

class RecommendedClearUnusedAppsFactory : (TrashType) -> RecommendedClearUnusedApps? {
    override fun invoke(type: TrashType): RecommendedClearUnusedApps? {
            return RecommendedClearUnusedApps(
                count = type.processList.size,
                sizeForClean = type.size
            )
    }

    companion object {
        val instance = RecommendedClearUnusedAppsFactory()
    }
}
