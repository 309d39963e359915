/*
 * Dagger factory that returns the ignored-unused-apps DAO. Each get() takes an AppDatabase from
 * the provider and passes the DAO through checkNotNull before returning.
 */
package code.di

import code.data.database.AppDatabase
import code.data.database.app.IgnoredListUnusedAppsDBDao
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

class IgnoredListUnusedAppsDaoFactory(
        private val module: AppModule,
        private val provider: Provider<AppDatabase>
) : Factory<Any> {
    override fun get(): Any {
        val database = provider.get()
        val dao: IgnoredListUnusedAppsDBDao = database.ignoredListUnusedAppsDBDao()
        ExtensionsHolder.checkNotNull(dao)
        return dao
    }
}
