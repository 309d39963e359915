/*
 * Dagger factory supplying the ignored-threats DAO: each get() asks the provider for the
 * AppDatabase, reads the DAO and checks it with checkNotNull before return.
 */
package code.di

import code.data.database.AppDatabase
import code.data.database.antivirus.IgnoredThreatsDBDao
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

class IgnoredThreatsDaoFactory(
        private val module: AppModule,
        private val provider: Provider<AppDatabase>
) : Factory<Any> {
    override fun get(): Any {
        val database = provider.get()
        val dao: IgnoredThreatsDBDao = database.ignoredThreatsDBDao()
        ExtensionsHolder.checkNotNull(dao)
        return dao
    }
}
