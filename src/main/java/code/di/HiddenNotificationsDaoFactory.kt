/*
 * Dagger factory for the hidden-notifications DAO: each get() pulls the AppDatabase from its
 * provider, reads the DAO from it, and runs it through checkNotNull before handing it back.
 */
package code.di

import code.data.database.AppDatabase
import code.data.database.notificaions.HiddenNotificationsAppDBDao
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

class HiddenNotificationsDaoFactory(
        private val module: AppModule,
        private val provider: Provider<AppDatabase>
) : Factory<Any> {

    override fun get(): Any {
        val database = provider.get()
        val dao: HiddenNotificationsAppDBDao = database.hiddenNotificationsAppDBDao()
        ExtensionsHolder.checkNotNull(dao)
        return dao
    }
}
