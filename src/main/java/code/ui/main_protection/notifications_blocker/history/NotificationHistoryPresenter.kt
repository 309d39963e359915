/*
 * Configures the shared notifications list presenter for the history section. The HISTORY type and
 * every injected task and repository pass straight to the base class. This class only ties the
 * section's on/off state and its grouping option to AppSettings preferences, defines its menus and
 * adds an analytics log on finish.
 */
package code.ui.main_protection.notifications_blocker.history

import androidx.lifecycle.ViewModelProvider
import code.data.OptionsMenuItem
import code.data.database.notificaions.GroupedNotificationsAppDBRepository
import code.data.database.notificaions.HiddenNotificationsAppDBRepository
import code.data.database.notificaions.NotificationsHistoryDBRepository
import code.jobs.tasks.notifications_blocker.GroupedNotificationsTask
import code.jobs.tasks.notifications_blocker.HiddenNotificationsTask
import code.ui.main_protection.notifications_blocker._base.BaseNotificationsListPresenter
import code.ui.main_protection.notifications_blocker._base.NotificationsBlockerBaseView
import code.ui.main_protection.notifications_blocker._base.NotificationsBlockerType
import code.utils.AppSettings
import code.utils.managers.AnalyticsManager

class NotificationHistoryPresenter(
    groupedNotificationsTask: GroupedNotificationsTask,
    hiddenNotificationsTask: HiddenNotificationsTask,
    groupedAppsRepository: GroupedNotificationsAppDBRepository,
    hiddenAppsRepository: HiddenNotificationsAppDBRepository,
    notificationsHistoryRepository: NotificationsHistoryDBRepository,
    viewModelFactory: ViewModelProvider.Factory
) : BaseNotificationsListPresenter<NotificationsBlockerBaseView>(
    NotificationsBlockerType.HISTORY,
    groupedNotificationsTask,
    hiddenNotificationsTask,
    groupedAppsRepository,
    hiddenAppsRepository,
    notificationsHistoryRepository,
    viewModelFactory
)  {

    override val groupByAppState: AppSettings.BooleanPref = AppSettings.historyOptionsPref

    /**
     * The section's on/off state exists only in historySectionPref, and isSectionEnabled and
     * setSectionEnabled read and write that same value.
     */
    override fun isSectionEnabled(): Boolean = AppSettings.historySectionPref.value

    override fun setSectionEnabled(enabled: Boolean) {
        AppSettings.historySectionPref.value = enabled
    }

    /**
     * The single-item menu offers only DELETE, while getFullMenuItems lists both sides of the
     * paired toggles (SHOW_INFO/HIDE_INFO, GROUP_BY_APPS/NOT_GROUP_BY_APPS).
     */
    override fun getSingleActionMenuItems(): List<OptionsMenuItem> = listOf(
            OptionsMenuItem.DELETE
    )

    override fun getFullMenuItems(): List<OptionsMenuItem> = listOf(
        OptionsMenuItem.DISABLE_HISTORY_SECTION,
        OptionsMenuItem.IGNORE_LIST,
        OptionsMenuItem.SHOW_INFO,
        OptionsMenuItem.HIDE_INFO,
        OptionsMenuItem.GROUP_BY_APPS,
        OptionsMenuItem.NOT_GROUP_BY_APPS,
        OptionsMenuItem.DELETE_ALL
    )

    override fun onFinish() {
        // The base finish handling runs first, and the history analytics event is logged after it.
        super.onFinish()
        AnalyticsManager.AnalyticsEvent.NOTIFICATION_BLOCKER_HISTORY.log()
    }

}
