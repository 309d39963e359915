/*
 * Dagger factory that serves three things by providerId. Id 0 returns the cleared-trash DAO and id
 * 1 the lock-key DAO, both from an AppDatabase; id 2 builds a BatteryOptimizationTask from two
 * repositories. The dependency field holds the module for the DAO ids and a second provider for id
 * 2.
 */
package code.di

import code.data.database.AppDatabase
import code.data.database.app.ClearedTrashAppDBDao
import code.data.database.app.IgnoredListAppDBRepository
import code.data.database.app.StoppedAppDBRepository
import code.data.database.key.LockKeyDBDao
import code.jobs.tasks.battery.BatteryOptimizationTask
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

class TrashKeyBatteryFactory private constructor(
        private val providerId: Int,
        // the module for ids 0 and 1, the stopped apps repository provider for id 2
        private val dependency: Any,
        private val provider: Provider<*>
) : Factory<Any> {

    constructor(module: AppModule, provider: Provider<*>, providerId: Int) : this(providerId, module, provider)
    /**
     * This constructor fixes id 2 and reorders its arguments: the first provider yields the
     * ignored-list repository, and the second is stored as dependency and yields the stopped-apps
     * repository.
     */
    constructor(provider: Provider<*>, secondaryProvider: Provider<*>) : this(2, secondaryProvider, provider)

    override fun get(): Any {
        when (providerId) {
            0 -> {
                val database = provider.get() as AppDatabase
                val dao: ClearedTrashAppDBDao = database.clearedTrashAppDBDao()
                ExtensionsHolder.checkNotNull(dao)
                return dao
            }
            1 -> {
                val database = provider.get() as AppDatabase
                val dao: LockKeyDBDao = database.saveDataDBDao()
                ExtensionsHolder.checkNotNull(dao)
                return dao
            }

            else -> {
                val ignoredListRepository = provider.get() as IgnoredListAppDBRepository
                // This cast only holds for instances made by the two-provider constructor, where
                // dependency is a Provider.
                val stoppedAppRepository = (dependency as Provider<*>).get() as StoppedAppDBRepository
                // A new task is built on every get() call, and nothing here caches it.
                return BatteryOptimizationTask(ignoredListRepository, stoppedAppRepository)
            }
        }
    }
}
