/*
 * Dagger factory that returns one of two objects from a single provider, picked by providerId: id
 * 0 reads apiService from an ApiServiceProvider, and any other id takes the lock DAO from an
 * AppDatabase.
 */
package code.di

import code.data.database.AppDatabase
import code.data.database.lock.LockDBDao
import code.network.ApiServiceProvider
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

class ApiClientLockDaoFactory(
        private val module: AppModule,
        private val provider: Provider<*>,
        private val providerId: Int
) : Factory<Any> {
    override fun get(): Any {
        when (providerId) {
            0 -> {
                // The provider must match the id, because a wrong pairing fails with
                // ClassCastException at this cast.
                val apiClient = provider.get() as ApiServiceProvider
                return apiClient.apiService
            }
            else -> {
                val database = provider.get() as AppDatabase
                val dao: LockDBDao = database.lockDBDao()
                // Only this branch passes its result through checkNotNull; the apiService at id 0
                // is returned without it.
                ExtensionsHolder.checkNotNull(dao)
                return dao
            }
        }
    }
}
