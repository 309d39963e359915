/*
 * Dagger factory for the database layer. With providerId 0 it turns a Context into the AppDatabase
 * via AppDatabase.getInstance; with any other id it takes an AppDatabase from its provider and
 * returns the virus-threat DAO.
 */
package code.di

import android.content.Context
import code.data.database.AppDatabase
import code.data.database.antivirus.VirusThreatDBDao
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

class VirusDaoFactory(
        private val module: AppModule,
        private val provider: Provider<*>,
        private val providerId: Int
) : Factory<Any> {
    override fun get(): Any {
        when (providerId) {
            0 -> {
                val context = provider.get() as Context
                val instance: AppDatabase = AppDatabase.getInstance(context)
                ExtensionsHolder.checkNotNull(instance)
                return instance
            }

            else -> {
                // Here the provider must yield an AppDatabase, and a Context would fail this cast.
                val database = provider.get() as AppDatabase
                val dao: VirusThreatDBDao = database.virusThreatDBDao()
                ExtensionsHolder.checkNotNull(dao)
                return dao
            }
        }
    }
}
