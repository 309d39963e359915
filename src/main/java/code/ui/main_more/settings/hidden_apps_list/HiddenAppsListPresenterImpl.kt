/*
 * Keeps the ignored-apps list in IgnoredListAppDBRepository and the show-hidden switch in
 * AppSettings.showHiddenPref. The two tasks are handed to the base presenter. This class only
 * overrides the operations that read and write that storage.
 */
package code.ui.main_more.settings.hidden_apps_list

import code.data.database.app.IgnoredListAppDB
import code.data.database.app.IgnoredListAppDBRepository
import code.jobs.tasks.apps.GetAppsWithIgnoreTask
import code.jobs.tasks.optimization.ProcessIgnoredAppsChangedTask
import code.ui.main_more.settings.base_hidden_list.BaseHiddenAppsListPresenter
import code.ui.main_more.settings.base_hidden_list.BaseHiddenListView
import code.utils.AppSettings

class HiddenAppsListPresenterImpl(
    private val ignoredListAppRepository: IgnoredListAppDBRepository,
    getAppsWithIgnoreTask: GetAppsWithIgnoreTask,
    processIgnoredAppsChangedTask: ProcessIgnoredAppsChangedTask
) :
    BaseHiddenAppsListPresenter<BaseHiddenListView>(getAppsWithIgnoreTask, processIgnoredAppsChangedTask),
    HiddenAppsListPresenter {

    /**
     * Reads the same preference that setShowHidden writes.
     */
    override fun isAllSelected(): Boolean = AppSettings.showHiddenPref.value

    override suspend fun getHiddenCount(): Int = ignoredListAppRepository.deleteAll()

    override suspend fun addHiddenItem(packageName: String) = ignoredListAppRepository.deleteByPkg(packageName)

    /**
     * Each package name becomes one IgnoredListAppDB row, and all rows go to insert in a single
     * call. The LinkedHashSet keeps insertion order and cannot hold a name twice.
     */
    override suspend fun saveItems(packageNames: LinkedHashSet<String>) = ignoredListAppRepository.insert(
        packageNames.map { IgnoredListAppDB(packageName = it) }
    )

    override fun setShowHidden(state: Boolean) {
        AppSettings.showHiddenPref.value = state
    }

    /**
     * Inserts a single row, setting packageName after construction instead of through the
     * constructor argument that saveItems uses.
     */
    override suspend fun updateItem(packageName: String): Any = ignoredListAppRepository.insert(
        IgnoredListAppDB().apply { this.packageName = packageName }
    )
}
