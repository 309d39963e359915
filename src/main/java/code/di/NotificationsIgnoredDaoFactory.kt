/*
 * Dagger factory that hands out the ignored-notifications DAO, read from the AppDatabase its
 * provider yields on each get() and passed through checkNotNull first.
 */
package code.di

import code.data.database.AppDatabase
import code.data.database.notificaions.NotificationsIgnoredAppDBDao
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

class NotificationsIgnoredDaoFactory(private val module: AppModule,
                                     private val provider: Provider<AppDatabase>) : Factory<Any> {

    override fun get(): Any {
        val database = provider.get()
        val dao: NotificationsIgnoredAppDBDao = database.notificationsIgnoredAppDbDao()
        ExtensionsHolder.checkNotNull(dao)
        return dao
    }
}
