/*
 * Sets up the shared notifications-list presenter for the grouping section. The base class
 * receives the GROUP type along with the tasks, repositories and view-model factory. This subclass
 * adds the menu items, the grouping preference and the section's on/off state. Toggling the
 * section writes the persisted setting first and then updates the in-memory status held by the
 * main data manager.
 */
package code.ui.main_protection.notifications_blocker.group

import androidx.lifecycle.ViewModelProvider

import code.data.GroupingNotificationsStatus
import code.data.OptionsMenuItem
import code.data.database.notificaions.GroupedNotificationsAppDBRepository
import code.data.database.notificaions.HiddenNotificationsAppDBRepository
import code.data.database.notificaions.NotificationsHistoryDBRepository
import code.jobs.tasks.notifications_blocker.GroupedNotificationsTask
import code.jobs.tasks.notifications_blocker.HiddenNotificationsTask
import code.ui.main_protection.notifications_blocker._base.BaseNotificationsListPresenter
import code.ui.main_protection.notifications_blocker._base.NotificationsBlockerBaseView
import code.ui.main_protection.notifications_blocker._base.NotificationsBlockerType
import code.utils.AppState
import code.utils.AppSettings
import code.utils.managers.AnalyticsManager

class GroupNotificationsPresenter(
        groupedNotificationsTask: GroupedNotificationsTask,
        hiddenNotificationsTask: HiddenNotificationsTask,
        groupedAppsRepository: GroupedNotificationsAppDBRepository,
        hiddenAppsRepository: HiddenNotificationsAppDBRepository,
        notificationsHistoryRepository: NotificationsHistoryDBRepository,
        viewModelFactory: ViewModelProvider.Factory
) : BaseNotificationsListPresenter<NotificationsBlockerBaseView>(
        NotificationsBlockerType.GROUP,
        groupedNotificationsTask,
        hiddenNotificationsTask,
        groupedAppsRepository,
        hiddenAppsRepository,
        notificationsHistoryRepository,
        viewModelFactory
) {

    /**
     * Evaluating the lazy here forces it when the presenter is built. If the pref is not a
     * BooleanPref, the cast throws ClassCastException.
     */
    private val sharedState = AppSettings.groupingPrefLazy.value as AppSettings.BooleanPref

    override fun getSingleActionMenuItems() = listOf(
            OptionsMenuItem.PROPERTIES
    )

    override fun getFullMenuItems() = listOf(
            OptionsMenuItem.DISABLE_GROUP_SECTION,
            OptionsMenuItem.OPEN_GROUPED_NOTIFICATION,
            OptionsMenuItem.IGNORE_LIST,
            OptionsMenuItem.SHOW_INFO,
            OptionsMenuItem.HIDE_INFO,
            OptionsMenuItem.SHOW_SYSTEM_APP,
            OptionsMenuItem.HIDE_SYSTEM_APP,
            OptionsMenuItem.SELECT_ALL,
            OptionsMenuItem.DESELECT_ALL
    )

    /**
     * Reads the in-memory status, not the stored setting. A null status counts as disabled.
     */
    override fun isSectionEnabled() =
            AppState.AppProvider.mainDataManager.groupingNotifications.value?.isEnabled ?: false

    override val groupByAppState get() = sharedState

    override fun setSectionEnabled(isEnabled: Boolean) {
        AppState.AppProvider.mainDataManager.run {
            AppSettings.getGroupNotificationsEnabled().set(isEnabled)
            groupingNotifications.run {
                // If the status is null, nothing is created, so only the persisted setting
                // changes. Otherwise the same object is mutated in place and written back to
                // value.
                value = value?.also { status: GroupingNotificationsStatus -> status.isEnabled = isEnabled }
            }
        }
    }

    /**
     * The group analytics event goes out only after the base class has done its own finishing
     * work.
     */
    override fun onFinish() {
        super.onFinish()
        AnalyticsManager.AnalyticsEvent.NOTIFICATION_BLOCKER_GROUP.send()
    }
}
