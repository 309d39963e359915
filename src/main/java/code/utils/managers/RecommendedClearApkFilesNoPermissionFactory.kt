/*
 * A function object with a shared instance; each call returns a new
 * RecommendedClearApkFilesNoPermission, so it never returns null.
 */
package code.utils.managers

import code.data.RecommendedClearApkFilesNoPermission

class RecommendedClearApkFilesNoPermissionFactory : () -> RecommendedClearApkFilesNoPermission? {
    override fun invoke(): RecommendedClearApkFilesNoPermission? {
        return RecommendedClearApkFilesNoPermission()
    }

    companion object {
        val instance = RecommendedClearApkFilesNoPermissionFactory()
    }
}
