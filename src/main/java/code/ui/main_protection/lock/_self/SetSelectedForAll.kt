/*
 * When checked, adds every given entry to the repository; when unchecked, deletes all entries and
 * ignores the list. Either way, the usage-stats service then starts in the presenter's scope.
 */
package code.ui.main_protection.lock._self

import code.data.database.lock.LockDB
import code.jobs.services.LockAppUsageStatsService

suspend fun setSelectedForAll(
    presenter: SectionAppLockPresenter,
    isChecked: Boolean,
    data: List<LockDB>
) {
    if (isChecked) presenter.repository.addAll(data)
    else presenter.repository.deleteAll()
    presenter.runInScope {
        LockAppUsageStatsService.start(presenter.view?.getContextProvider()?.getContext())
    }
}
