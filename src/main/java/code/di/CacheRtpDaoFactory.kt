/*
 * Dagger factory that takes an AppDatabase from its provider and returns either the cleared-cache
 * DAO for providerId 0 or the RTP DAO for any other id. Each DAO goes through checkNotNull first.
 */
package code.di

import code.data.database.AppDatabase
import code.data.database.antivirus.RtpDBDao
import code.data.database.app.ClearedCacheAppDBDao
import code.utils.extensions.ExtensionsHolder
import dagger.internal.Factory
import javax.inject.Provider

class CacheRtpDaoFactory(
        private val module: AppModule,
        private val provider: Provider<*>,
        private val providerId: Int
) : Factory<Any> {
    override fun get(): Any {
        // Only 0 is matched exactly: ids 1, 7 or -1 all land in the else branch and get the RTP
        // DAO.
        when (providerId) {
            0 -> {
                val database = provider.get() as AppDatabase
                val dao: ClearedCacheAppDBDao = database.clearedCacheAppDBDao()
                ExtensionsHolder.checkNotNull(dao)
                return dao
            }

            else -> {
                val database = provider.get() as AppDatabase
                val dao: RtpDBDao = database.rtpDBDao()
                ExtensionsHolder.checkNotNull(dao)
                return dao
            }
        }
    }
}
