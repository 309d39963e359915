/*
 * A function object with a shared instance; each call returns a new
 * RecommendedClearDownloadsNoPermission object, so it never returns null.
 */
package code.utils.managers

import code.data.RecommendedClearDownloadsNoPermission

class RecommendedClearDownloadsNoPermissionFactory : () -> RecommendedClearDownloadsNoPermission? {
    override fun invoke(): RecommendedClearDownloadsNoPermission? {
            return RecommendedClearDownloadsNoPermission()
    }

    companion object {
        val instance = RecommendedClearDownloadsNoPermissionFactory()
    }
}
