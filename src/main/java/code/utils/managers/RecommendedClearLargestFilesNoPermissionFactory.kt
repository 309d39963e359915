/*
 * A function object with a shared instance; each call returns a new
 * RecommendedClearLargestFilesNoPermission object, so it never returns null.
 */
package code.utils.managers

import code.data.RecommendedClearLargestFilesNoPermission

class RecommendedClearLargestFilesNoPermissionFactory : () -> RecommendedClearLargestFilesNoPermission? {
    override fun invoke(): RecommendedClearLargestFilesNoPermission? {
            return RecommendedClearLargestFilesNoPermission()
    }

    companion object {
        val instance = RecommendedClearLargestFilesNoPermissionFactory()
    }
}
