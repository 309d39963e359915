/*
 * A suspend wrapper over VirusThreatDBDao that turns AntivirusAppStatus values into their stored
 * ints and stamps scan times and sync flags for the DAO. Callers must be in a coroutine. Insert
 * and delete calls pass through to the DAO unchanged, insertAllWithDelete replaces the rows for a
 * set of packages, and the update helpers fix the status, time and sync values for common
 * outcomes.
 */
package code.data.database.antivirus

import code.utils.interfaces.TaggedMarker

class VirusThreatDBRepository(private val dao: VirusThreatDBDao) : TaggedMarker {

    suspend fun insert(db: VirusThreatDB) = dao.insert(db)

    suspend fun insert(dbs: List<VirusThreatDB>) = dao.insertAll(dbs)

    suspend fun delete(db: VirusThreatDB) = dao.delete(db)

    suspend fun delete(packageName: String) = dao.delete(packageName)

    suspend fun deleteAll() = dao.deleteAll()

    suspend fun deleteAll(packageNames: List<String>) = dao.deleteAll(packageNames)

    suspend fun getAll(): List<VirusThreatDB> = dao.getAll()

    suspend fun getAllByParams(packageNames: List<String>): List<VirusThreatDB> {
        return dao.getAllByPackageList(packageNames)
    }

    suspend fun getAllByStatus(status: AntivirusAppStatus): List<VirusThreatDB> {
        return dao.getAllByStatus(status.value)
    }

    suspend fun insertAllWithDelete(
        packageNames: List<String>,
        dbs: List<VirusThreatDB>
    ): List<Long> {
        // The delete must run before the insert, because in the reverse order it would also remove
        // the new rows whose packages appear in packageNames.
        deleteAll(packageNames)
        return insert(dbs)
    }

    suspend fun updateStatusOne(
        status: Int,
        md5: String,
        lastDateScan: Long,
        sync: Int,
        threat: String
    ): Boolean {
        // The result is true only when exactly one row changed, so an unknown md5 (0 rows) and
        // several rows sharing an md5 both give false.
        return dao.updateStatusOne(status, md5, lastDateScan, sync, threat) == 1
    }

    suspend fun updateAsUnsafe(md5: String, threat: String) {
        // The changed-row count is discarded here, so an md5 with no row goes by without any sign.
        dao.updateStatusOne(
            AntivirusAppStatus.STATUS_NOT_SAFE.value,
            md5,
            System.currentTimeMillis(),
            1,
            threat
        )
    }

    suspend fun updateAsSafe(packageNames: List<String>) {
        dao.updateStatusAll(
            AntivirusAppStatus.STATUS_SAFE.value,
            System.currentTimeMillis(),
            1,
            packageNames
        )
    }

    suspend fun updateAsNotNeedScan(packageNames: List<String>) {
        // Sync is set to 0 here, unlike updateAsSafe and updateAsUnsafe, which both set it to 1.
        dao.updateStatusAll(
            AntivirusAppStatus.STATUS_NO_DATA.value,
            System.currentTimeMillis(),
            0,
            packageNames
        )
    }
}
