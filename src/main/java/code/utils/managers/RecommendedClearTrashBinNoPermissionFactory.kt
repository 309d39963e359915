/*
 * A function object with a shared instance; each call returns a new
 * RecommendedClearTrashBinNoPermission object, so it never returns null.
 */
package code.utils.managers

import code.data.RecommendedClearTrashBinNoPermission

class RecommendedClearTrashBinNoPermissionFactory : () -> RecommendedClearTrashBinNoPermission? {
    override fun invoke(): RecommendedClearTrashBinNoPermission? {
            return RecommendedClearTrashBinNoPermission()
    }

    companion object {
        val instance = RecommendedClearTrashBinNoPermissionFactory()
    }
}
