/*
 * Maps an app feature to the home clean card view at the root of its bound layout, returning null
 * when that binding is absent.
 */
package code.ui.main_optimization._self

import code.data.AppFeature
import code.ui.widget.home.HomeCleanCardView

class FeatureCardGetter(
    private val fragment: OptimizationFragment
):  Function1<AppFeature, HomeCleanCardView?>  {
    override fun invoke(feature: AppFeature): HomeCleanCardView? {
        fragment.binding
        // Any feature not listed here has no card and yields null.
        return when (feature) {
            AppFeature.APP_DATA -> fragment.appDataBinding?.root
            AppFeature.LARGEST_FILES -> fragment.largestFilesBinding?.root
            // These roots use a nullable cast, so a missing binding still yields null, but a root
            // of another view type would throw ClassCastException.
            AppFeature.TRASH_BIN -> fragment.trashBinBinding?.root as HomeCleanCardView?
            AppFeature.DUPLICATE_FILES -> (fragment.duplicatesBinding)?.root as HomeCleanCardView?
            AppFeature.SCREENSHOTS -> fragment.screenshotsBinding?.root as HomeCleanCardView?
            AppFeature.DOWNLOADS -> fragment.downloadsBinding?.root
            AppFeature.CLEAR_APK_FILES -> fragment.apksBinding?.root
            AppFeature.UNUSED_APPS -> fragment.unusedAppsBinding?.root as HomeCleanCardView?
            else -> null
        }
    }
}
