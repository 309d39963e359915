/*
 * Loads all apps, grouped apps and ignored apps concurrently from the task's repositories, drops
 * ignored and disallowed apps, and returns NotificationItemModel entries with grouped apps first,
 * then sorted by name. Everything after the reads runs on Dispatchers.Default. Each icon loads in
 * its own child coroutine that sets the model's preview, and those jobs finish before the list is
 * returned.
 */
package code.jobs.tasks.notifications_blocker

import code.data.NotificationItemModel
import code.utils.tools.IconLoader
import code.utils.tools.Tools
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class LoadGroupAppsSuspendLambda(
    private val includeSystemSetting: Boolean?,
    private val repositories: LoadGroupAppsTask
) {

    suspend operator fun invoke(): List<NotificationItemModel> = coroutineScope {
        // The three repository reads start together, and awaiting them afterwards lets them
        // overlap instead of running one by one.
        val allAppsDeferred = async { repositories.appRepository.getAll() }
        val groupedAppsDeferred = async { repositories.groupedAppsRepository.getAll() }
        val ignoredAppsDeferred = async { repositories.ignoredAppsRepository.getAll() }

        // A null setting counts as false, so system apps are then excluded.
        val includeSystem = includeSystemSetting == true
        val allApps = allAppsDeferred.await()
        val ignoredApps = ignoredAppsDeferred.await()
        val groupedApps = groupedAppsDeferred.await()

        withContext(Dispatchers.Default) {
            // Skip ignored apps; keep regular apps (system ones only if allowed) and, without system apps, grouped ones
            val filteredApps = allApps
                .filter { app ->
                    ignoredApps.none { ignored -> ignored.packageName == app.packageName }
                }
                .filter { app ->
                    val isSpecial = Tools.Static.isExcludedPackage(app.packageName)
                    (!isSpecial && (includeSystem || !app.isSystem)) ||
                            (!includeSystem && repositories.containsPackageName(
                                app.packageName,
                                groupedApps
                            ))
                }

            val iconJobs = mutableListOf<Deferred<Unit>>()
            val items = mutableListOf<NotificationItemModel>()

            filteredApps.forEach { app ->
                val isGrouped = repositories.containsPackageName(app.packageName, groupedApps)
                val model = NotificationItemModel(
                    appName = app.name,
                    packageName = app.packageName,
                    isSelected = isGrouped,
                    isGrouped = isGrouped
                )

                iconJobs += async {
                    model.preview = IconLoader.getAppIcon(model.packageName)
                }

                items += model
            }

            // Selected apps first, then by app name
            val comparator = compareBy<NotificationItemModel> { !it.isSelected }
                .thenBy { it.appName }

            val sortedItems = items.sortedWith(comparator)

            // Sorting does not wait for icons because it only reads isSelected and appName; the
            // models are the same objects, so the previews still land in sortedItems.
            iconJobs.awaitAll()
            sortedItems
        }
    }
}
