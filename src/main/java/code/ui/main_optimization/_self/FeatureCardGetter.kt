package code.ui.main_optimization._self

import code.data.AppFeature
import code.ui.widget.home.HomeCleanCardView

/**
 * Maps a feature to its home card view. Returns null when the feature has no card or its binding
 * is not inflated yet.
 */
class FeatureCardGetter(
    private val fragment: OptimizationFragment
):  Function1<AppFeature, HomeCleanCardView?>  {
    override fun invoke(feature: AppFeature): HomeCleanCardView? {
        fragment.binding
        return when (feature) {
            AppFeature.APP_DATA -> fragment.trashBinBinding?.cardView
            AppFeature.LARGEST_FILES -> fragment.appDataBinding?.cardView
            // The nullable cast gives null for a missing binding, but it throws if the view is of
            // another type.
            AppFeature.TRASH_BIN -> fragment.trashBinCardBinding?.view as HomeCleanCardView?
            AppFeature.DUPLICATE_FILES -> (fragment.duplicatesBinding)?.viewGroup as HomeCleanCardView?
            AppFeature.SCREENSHOTS -> fragment.screenshotsBinding?.rootView as HomeCleanCardView?
            AppFeature.DOWNLOADS -> fragment.downloadsBinding?.cardView
            AppFeature.CLEAR_APK_FILES -> fragment.apksBinding?.cardView
            AppFeature.UNUSED_APPS -> fragment.activeClearBinding?.view as HomeCleanCardView?
            else -> null
        }
    }
}
