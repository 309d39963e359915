/*
 * A function object with a shared instance; each call returns a new
 * RecommendedClearDuplicatesNoPermission object, so it never returns null.
 */
package code.utils.managers

import code.data.RecommendedClearDuplicatesNoPermission

class RecommendedClearDuplicatesNoPermissionFactory : () -> RecommendedClearDuplicatesNoPermission? {
    override fun invoke(): RecommendedClearDuplicatesNoPermission? {
        return RecommendedClearDuplicatesNoPermission()
    }

    companion object {
        val instance = RecommendedClearDuplicatesNoPermissionFactory()
    }
}
