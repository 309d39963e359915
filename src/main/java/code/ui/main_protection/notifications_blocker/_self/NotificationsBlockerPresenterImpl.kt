/*
 * Presenter for the blocker screen. It fetches activity-scoped view models lazily through the
 * injected factory. On start it hands a StateChangeObserver to resetIfMatches. On resume it tracks
 * analytics and marks this feature as selected. For each tab position it sends back whether that
 * tab's feature is enabled.
 */
package code.ui.main_protection.notifications_blocker._self

import androidx.lifecycle.ViewModelProvider
import code.data.AppFeature
import code.ui._base.BasePresenter
import code.utils.AppState
import code.utils.AppSettings
import code.utils.managers.AnalyticsManager
import code.view_model.FeatureTabsViewModel
import code.view_model.OpenActionViewModel
import code.view_model.resetIfMatches

class NotificationsBlockerPresenterImpl(private val viewModelFactory: ViewModelProvider.Factory)
    : BasePresenter<NotificationsBlockerView>(), NotificationsBlockerPresenter {

    /**
     * The lazy value is computed only once. If the view or its activity is null on first access,
     * the value stays null for the presenter's lifetime.
     */
    private val blockerViewModel: OpenActionViewModel? by lazy {
        view?.getBaseActivity()?.let {
            ViewModelProvider(it, viewModelFactory).get(OpenActionViewModel::class.java)
        }
    }
    private val featureViewModel: FeatureTabsViewModel? by lazy {
        view?.getBaseActivity()?.let {
            ViewModelProvider(it, viewModelFactory).get(FeatureTabsViewModel::class.java)
        }
    }

    override fun onStart() {
        super.onStart()
        resetIfMatches(blockerViewModel, StateChangeObserver(this))
    }

    override fun onTabSelected(position: Int) {
        // Position 0 reads the grouping status and treats a missing value as false. Position 1
        // reads the history setting. Any other position yields false.
        val b = when (position) {
            0 -> AppState.AppProvider.mainDataManager.groupingNotificationsStatus.value?.isEnabled ?: false
            1 -> AppSettings.notificationsHistoryEnabled.value
            else -> false
        }
        view?.setBlockingEnabled(b)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.AnalyticsEvent.NOTIFICATION_BLOCKER.track()
        featureViewModel?.onFeatureSelected(AppFeature.NOTIFICATIONS_BLOCKER)
    }

}
