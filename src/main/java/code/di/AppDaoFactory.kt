/*
 * Dagger factory that serves two DAOs from the same AppDatabase provider, chosen by providerId: 0
 * yields the app DAO and every other value yields the notifications-history DAO, each passed
 * through checkNotNull first.
 */
package code.di

import code.data.database.AppDatabase
import code.data.database.app.AppDBDao
import code.data.database.notificaions.NotificationsHistoryDBDao
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

class AppDaoFactory(
        private val module: AppModule,
        private val provider: Provider<*>,
        private val providerId: Int
) : Factory<Any> {
    override fun get(): Any {
        // Any id other than 0, negatives included, goes to the else branch, so an unexpected id
        // returns the history DAO instead of failing.
        when (providerId) {
            0 -> {
                val database = provider.get() as AppDatabase
                val dao: AppDBDao = database.appDBDao()
                ExtensionsHolder.checkNotNull(dao)
                return dao
            }

            else -> {
                val database = provider.get() as AppDatabase
                val dao: NotificationsHistoryDBDao = database.notificationsHistoryDBDao()
                ExtensionsHolder.checkNotNull(dao)
                return dao
            }
        }
    }
}
