/*
 * Forwards each query and write on stored file records to FileDBDao, running every call through
 * BaseRepository's wrap and returning its result. Lookups by full name split it into file name and
 * parent directory first, and the text searches add percent signs to the caller's string before it
 * reaches the DAO.
 */
package code.data.database.file

import code.data.database.BaseRepository
import code.network.ApiService
import code.utils.storage.extensions.getFileName
import code.utils.storage.extensions.getParentDirectory

class FileDBRepository(
        private val api: ApiService,
        private val fileDao: FileDBDao): BaseRepository() {

    suspend fun getAll() = wrap { fileDao.getAll() }
    /**
     * The full name is split into its file name and parent directory, and that pair is the lookup
     * key; deleteByFullName splits it the same way.
     */
    suspend fun getByFullName(fullName: String) = wrap { fileDao.getByNameAndPath(fullName.getFileName(), fullName.getParentDirectory()) }
    suspend fun getAllFromOneFolderById(id: Long) = wrap { fileDao.getAllFromOneFolderById(id) }

    suspend fun deleteByFullName(fullName: String) = wrap { fileDao.deleteByNameAndPath(fullName.getFileName(), fullName.getParentDirectory()) }
    suspend fun getAllByMD5(list: MutableList<String>) = wrap { fileDao.getAllByMD5(list) }

    suspend fun getById(id: Long) = wrap { fileDao.getById(id) }
    suspend fun getByParentAndName(id: Long, name: String) = wrap { fileDao.getByParentAndName(id, name) }
    suspend fun getIdByParentAndName(id: Long, name: String) = wrap { fileDao.getIdByParentAndName(id, name) }
    /**
     * Percent signs go on both sides, so the substring can sit anywhere in the name; the two
     * prefix searches below add one only at the end.
     */
    suspend fun getAllWhereNameContains(subString: String) = wrap { fileDao.getAllWhereNameContains("%$subString%") }
    suspend fun getAllWithoutMD5() = wrap { fileDao.getAllWithoutMD5() }
    suspend fun getAllWithNameStartingFrom(startString: String) = wrap { fileDao.getAllWithNameStartingFrom("$startString%") }
    suspend fun getAllWithPathStartingFrom(startPath: String) = wrap { fileDao.getAllWithPathStartingFrom("$startPath%") }
    suspend fun getAllFromOneFolderByIdSync(id: Long) = wrap { fileDao.getAllFromOneFolderByIdSync(id) }
    // Only the first 998 ids go into the query; the rest are filtered out afterwards.
    suspend fun getAllFromOneFolderById(id: Long, exceptIds: Collection<Long>) = wrap {
        when {
            // With 1000 ids, for example, the query excludes the first 998, and the filter then
            // drops rows whose id is among the last 2. With 998 or fewer ids, the whole collection
            // goes straight to the DAO.
            exceptIds.size > 998 -> fileDao.getAllFromOneFolderById(id, exceptIds.take(998)).filter { !exceptIds.contains(it.id) }
            else -> fileDao.getAllFromOneFolderById(id, exceptIds)
        }
    }
    suspend fun getAllNewerThanTime(time: Long) = wrap { fileDao.getAllNewerThanTime(time) }
    suspend fun getAllWithoutMD5FromOneFolderById(id: Long) = wrap { fileDao.getAllWithoutMD5FromOneFolderById(id) }

    suspend fun getDuplicateMD5() = wrap { fileDao.getDuplicateMD5() }
    suspend fun getLargerThan(minSize: Long) = wrap { fileDao.getLargerThan(minSize) }
    suspend fun getTopLargest(count: Long) = wrap { fileDao.getTopLargest(count) }


    suspend fun insert(newFile: FileDB) = wrap { fileDao.insert(newFile) }
    suspend fun insertAll(newCategories: List<FileDB>) = wrap { fileDao.insertAll(newCategories) }

    suspend fun update(file: FileDB) = wrap { fileDao.update(file) }
    suspend fun updateAll(files: List<FileDB>) = wrap { fileDao.updateAll(files) }

    suspend fun delete(file: FileDB) = wrap { fileDao.delete(file) }
    suspend fun deleteAll() = wrap { fileDao.deleteAll() }
    suspend fun deleteById(id: Long) = wrap { fileDao.deleteById(id) }
    /**
     * Unlike getAllWithPathStartingFrom, no percent sign is appended here, so startPath reaches
     * the DAO exactly as given.
     */
    suspend fun deleteAllBelowPath(startPath: String) = wrap { fileDao.deleteAllBelowPath(startPath) }
}
