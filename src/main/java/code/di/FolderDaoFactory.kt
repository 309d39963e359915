/*
 * Dagger factory that, on each get() call, takes the AppDatabase from its typed provider and
 * returns the folder DAO, first running it through ExtensionsHolder.checkNotNull.
 */
package code.di

import code.data.database.AppDatabase
import code.data.database.folder.FolderDBDao
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

class FolderDaoFactory(private val module: AppModule,
                       private val provider: Provider<AppDatabase>) : Factory<Any> {
    override fun get(): Any {
        val database = provider.get()
        val dao: FolderDBDao = database.folderDBDao()
        ExtensionsHolder.checkNotNull(dao)
        return dao
    }
}
