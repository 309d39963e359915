/*
 * Edits two kinds of stored data: string sets of package names in AppSettings preferences, and
 * scan results that mainDataManager holds as OptimizationActionStatus live data. When apps are
 * hidden, excluded from force-stop or uninstalled, a set is updated first where needed, and then
 * removeProcesses runs. removeProcesses walks each type's stored TrashType through updateTrashData
 * and writes back only the results that changed. onScreenCreated is separate and records session
 * times.
 */
package code.utils.tools

import code.data.OptimizationActionStatus
import code.data.ProcessInfo
import code.data.TrashType
import code.utils.AppSettings
import code.utils.AppState

/**
 * The stored scan results of the clean-ups and the package lists kept beside them: what was
 * found is edited here when items are cleaned, stopped, hidden or uninstalled.
 */
object PreferenceStore {

    /** The types whose items are apps to force-stop. */
    val forceStop: List<TrashType.Type> = listOf(TrashType.Type.ACCELERATION, TrashType.Type.BATTERY_OPTIMIZE)

    /** Apps the user hid from the unused-apps list. */
    const val appsKey = "HIDDEN_UNUSED_APPS"

    /** Apps the user excluded from force-stop. */
    const val forceStopPackagesKey = "FORCE_STOP_IGNORED_PACKAGES"
    /**
     * This is the same key as forceStopPackagesKey under a second name, so both read and write one
     * set.
     */
    const val FORCE_STOP_KEY = forceStopPackagesKey

    // ---- package sets ----

    fun get(key: String): Set<String> = AppSettings.getPreferences().getStringSet(key, emptySet()) ?: emptySet()

    /**
     * Stores transform(stored set) under key; with save false the new set is only returned.
     */
    fun update(key: String, save: Boolean, transform: (Set<String>) -> Set<String>): Set<String> {
        // An absent key reads as an empty set, so transform always receives a set.
        val updated = transform(get(key))
        if (save) AppSettings.getPreferences().edit().putStringSet(key, updated).apply()
        return updated
    }

    fun updateValue(key: String, save: Boolean, transform: (Set<String>) -> Set<String>): Set<String> =
        update(key, save, transform)

    /**
     * Lets block store a new force-stop exclusion set; then the stored acceleration and battery
     * results drop the excluded apps when removeFromResults is true.
     */
    suspend fun applyForceStopChanges(key: String, removeFromResults: Boolean, block: ((Set<String>) -> Unit) -> Unit) {
        var stored: Set<String> = emptySet()
        // block receives a saver, and whatever set it passes replaces the stored one and is kept
        // in stored. If block never calls the saver, stored stays empty and the results are left
        // alone.
        block { packages -> stored = update(key, true) { packages } }
        if (removeFromResults && stored.isNotEmpty()) {
            // Acceleration and battery results both list apps to force-stop, so an excluded app is
            // dropped from both.
            removeProcesses(forceStop, true) { it.appPackage in stored }
        }
    }

    /** Keeps the hidden unused apps and drops them from the stored unused-apps result. */
    suspend fun saveHiddenApps(packages: List<String>) {
        val set = packages.toSet()
        // The hidden set is replaced by this list, not merged with it.
        update(appsKey, true) { set }
        removeProcesses(listOf(TrashType.Type.UNUSED_APPS), true) { it.appPackage in set }
    }

    /** Uninstalled apps leave every stored result. */
    suspend fun handleUninstalledApps(packages: List<String>) {
        val set = packages.toSet()
        // Every type is scanned, and removeProcesses skips types with no stored status.
        removeProcesses(TrashType.Type.entries, true) { it.appPackage in set }
    }

    suspend fun removeApps(packages: List<String?>) {
        val set = packages.filterNotNull().toSet()
        removeProcesses(listOf(TrashType.Type.UNUSED_APPS), true) { it.appPackage in set }
    }

    /** Deleted apps leave the kept package lists. */
    fun removeIgnored(packages: List<String>) {
        val set = packages.toSet()
        // Only the force-stop exclusion set is edited, and packages not in it are ignored.
        update(forceStopPackagesKey, true) { it - set }
    }

    /** Deleted apps leave the stored results as well. */
    suspend fun finish(packages: List<String>) = handleUninstalledApps(packages)

    // ---- stored results ----

    fun getStatus(type: TrashType.Type): OptimizationActionStatus? =
        AppState.AppProvider.mainDataManager.getTypeStatusLiveData(type).value

    /** Replaces the data of the stored status of its type; nothing when none is stored. */
    fun updateTrashType(trash: TrashType) {
        // Without a stored status there is nothing to replace, so the trash is dropped.
        val status = getStatus(trash.type) ?: return
        AppState.AppProvider.mainDataManager.updateActionStatus(status.copy(data = trash))
    }

    /**
     * The trash with each matching item replaced by map(item), or dropped when map gives null;
     * the size is summed again. null when nothing matched.
     */
    suspend fun updateTrashData(
        trash: TrashType,
        match: (ProcessInfo) -> Boolean,
        map: suspend (ProcessInfo) -> ProcessInfo?
    ): TrashType? {
        var changed = false
        // Example: with items A(10) and B(20), a match on A and a map that gives null, the list
        // becomes [B].
        val processes = trash.processList.mapNotNull {
            if (match(it)) {
                changed = true
                map(it)
            } else it
        }
        val expandable = trash.expandableItemsList.map { item ->
            updateTrashData(item, match, map)?.also { changed = true } ?: item
        }
        // changed is set for every match, even when map returns the item unchanged.
        if (!changed) return null
        // When nested items exist, the size is their sum alone and items at this level aren't
        // added. In the example above the size becomes 20.
        val size = if (expandable.isNotEmpty()) expandable.sumOf { it.size } else processes.sumOf { it.size }
        return trash.copy(size = size, processList = processes, expandableItemsList = expandable)
    }

    /** Drops the matching items from the stored results of the types. */
    suspend fun removeProcesses(types: List<TrashType.Type>, save: Boolean, predicate: (ProcessInfo) -> Boolean) {
        // Unchanged types are skipped. With save false, the updated result is computed and then
        // thrown away.
        types.mapNotNull { getStatus(it) }.forEach { status ->
            val updated = updateTrashData(status.data, predicate) { null } ?: return@forEach
            if (save) updateTrashType(updated)
        }
    }

    // ---- sessions ----

    /**
     * A fresh main screen starts a session: the time is what the periodical notifications wait
     * after; the first one is also the first run of the app.
     */
    fun onScreenCreated(tag: String?) {
        val now = System.currentTimeMillis()
        // The first-run time is written only once, while it is still 0.
        if (AppSettings.SettingKey.TIME_FIRST_RUN_APP.getLong(0L) == 0L) {
            AppSettings.SettingKey.TIME_FIRST_RUN_APP.putLong(now)
        }
        AppSettings.SettingKey.TIME_LAST_INCREMENT_SESSION_NUMBER.putLong(now)
        Tools.log(tag, "session started")
    }
}
