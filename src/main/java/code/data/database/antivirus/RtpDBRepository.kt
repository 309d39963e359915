/*
 * Routes RtpDBDao calls for the RTP table, sending each suspend call through BaseRepository.wrap.
 * Deletes match on objectId. Rows count as unread from the LAST_TIME_OPEN_RTP setting onward, and
 * that setting defaults to 0, so all rows count before it is set.
 */
package code.data.database.antivirus

import code.data.database.BaseRepository

import code.utils.AppSettings

class RtpDBRepository (
    private val dao: RtpDBDao
) : BaseRepository() {
    suspend fun getAll() = wrap {
        dao.getAll()
    }

    suspend fun insert(app: RtpDB): Long = wrap {
        dao.insert(app)
    }

    suspend fun insert(apps: List<RtpDB>): List<Long> = wrap {
        dao.insertAll(apps)
    }

    suspend fun delete(packageName: String) = wrap {
        dao.delete(packageName)
    }

    suspend fun delete(app: RtpDB) = wrap {
        // Deletes by objectId rather than by id, through the same DAO call as delete(packageName).
        dao.delete(app.objectId)
    }

    suspend fun deleteAll() = wrap {
        dao.deleteAll()
    }

    /**
     * Same query as getAllUnread, but it goes to the DAO directly without wrap, for callers
     * outside coroutines.
     */
    fun getAllUnreadSync(): List<RtpDB> =
        dao.getFromTimeSync(AppSettings.SettingKey.LAST_TIME_OPEN_RTP.getLong(0L))
    suspend fun getAllUnread(): List<RtpDB> = wrap {
       dao.getFromTime(AppSettings.SettingKey.LAST_TIME_OPEN_RTP.getLong(0L))
    }

}
