/*
 * Dagger factory returning the grouped-notifications DAO. On each get() it asks its provider for
 * the AppDatabase and passes the DAO through checkNotNull before returning it.
 */
package code.di

import code.data.database.AppDatabase
import code.data.database.notificaions.GroupedNotificationsAppDBDao
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

class GroupedNotificationsDaoFactory(
        private val module: AppModule,
        private val provider: Provider<AppDatabase>
) : Factory<Any> {

    override fun get(): Any {
        val database = provider.get()
        val dao: GroupedNotificationsAppDBDao = database.groupedNotificationsAppDBDao()
        ExtensionsHolder.checkNotNull(dao)
        return dao
    }
}
