/*
 * Builds a RecommendedClearCache whose size to clean is the type's size. If any process reports an
 * undefined size, the size is 0 instead.
 */
package code.utils.managers

import code.data.RecommendedClearCache
import code.data.TrashType

class RecommendedClearCacheFactory : (TrashType) -> RecommendedClearCache? {
    override fun invoke(type: TrashType): RecommendedClearCache {
        return RecommendedClearCache(
            sizeForClean = if (type.processList.any { it.isSizeUndefined() }) 0 else type.size
        )
    }

    companion object {
        val instance = RecommendedClearCacheFactory()
    }
}
