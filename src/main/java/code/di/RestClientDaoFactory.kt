/*
 * Dagger factory whose public constructors fix what get() returns. The module-only constructor
 * uses id 0 with RestClientFactory.InstanceHolder.INSTANCE and returns its RestClient. The
 * constructor taking an AppDatabase provider uses id 1 and returns the last-notifications DAO.
 */
package code.di

import code.data.database.AppDatabase
import code.data.database.notificaions.LastNotificationsDBDao
import code.network.base.RestClient
import code.network.base.RestClientFactory
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The primary constructor is private, so the id is always set by one of the two constructors
 * below, which keeps it in step with the provider type that get() casts to.
 */
class RestClientDaoFactory private constructor(
    private val providerId: Int,
    private val module: AppModule,
    private val provider: Provider<*>,
) : Factory<Any> {
    override fun get(): Any {
        return when (providerId) {
            0 -> {
                // The client is returned as the provider gives it, without the checkNotNull used
                // on the DAO.
                val client = provider.get() as RestClient
                client
            }

            else -> {
                val database = provider.get() as AppDatabase
                val dao: LastNotificationsDBDao = database.lastNotificationsDBDao()
                ExtensionsHolder.checkNotNull(dao)
                dao
            }
        }
    }

    constructor(module: AppModule) : this(0, module, RestClientFactory.InstanceHolder.INSTANCE)
    constructor(module: AppModule, provider: Provider<AppDatabase>) : this(1, module, provider)
}
