/*
 * Dagger factory that, on each get(), asks its provider for the AppDatabase and returns that
 * database's file DAO after passing it through ExtensionsHolder.checkNotNull.
 */
package code.di

import code.data.database.AppDatabase
import code.data.database.file.FileDBDao
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

class FileDaoFactory(
        private val module: AppModule,
        private val provider: Provider<AppDatabase>
) : Factory<Any> {

    override fun get(): Any {
        val database = provider.get()
        val dao: FileDBDao = database.fileDBDao()
        ExtensionsHolder.checkNotNull(dao)
        return dao
    }
}
