/*
 * Gives folder-table access where each DAO call runs inside the inherited wrap. Some methods adapt
 * arguments first: full names are split into a name and a parent directory, long exclusion lists
 * are capped, and prefix paths get a wildcard appended.
 */
package code.data.database.folder

import code.data.database.BaseRepository
import code.network.ApiService
import code.utils.storage.extensions.getFileName
import code.utils.storage.extensions.getParentDirectory

internal class FolderDBRepository(
    private val api: ApiService,
    private val folderDao: FolderDBDao
) : BaseRepository() {

    suspend fun getAllFromOneFolderById(id: Long, exceptIds: Collection<Long>) =
        wrap {
            // The DAO query binds the id plus the exclusion list, so at most 998 ids fit. With
            // 1500 ids, the first 998 are excluded in SQL and the remaining 502 are dropped by the
            // in-memory filterNot.
            if (exceptIds.size <= 998) folderDao.getAllFromOneFolderById(id, exceptIds)
            else folderDao.getAllFromOneFolderById(id, exceptIds.take(998)).filterNot { it.id in exceptIds } //  SQLITE_MAX_VARIABLE_NUMBER 999
        }

    suspend fun getAllFromOneFolderById(id: Long) =
        wrap {
            folderDao.getAllFromOneFolderById(id)
        }

    suspend fun delete(db: FolderDB) = wrap {
        folderDao.delete(db)
    }

    suspend fun deleteAll() = wrap {
        folderDao.deleteAll()
    }

    suspend fun deleteAllBelowPath(startPath: String) = wrap {
        folderDao.deleteAllBelowPath(startPath)
    }

    suspend fun deleteByFullName(fullName: String) = wrap {
        // The full name is split into the last path segment and its parent directory, matching how
        // rows are keyed by name and path.
        folderDao.deleteByNameAndPath(fullName.getFileName(), fullName.getParentDirectory())
    }

    suspend fun deleteById(id: Long) = wrap {
        folderDao.deleteById(id)
    }

    suspend fun getAll() = wrap {
        folderDao.getAll()
    }

    suspend fun getAllNewerThanTime(time: Long) = wrap {
        folderDao.getAllNewerThanTime(time)
    }

    suspend fun getAllWithPathStartingFrom(startPath: String) = wrap {
        // The trailing % makes the pattern match every path that begins with startPath, for
        // example "/a" becomes "/a%".
        folderDao.getAllWithPathStartingFrom("$startPath%")
    }

    suspend fun getByFullName(fullName: String) = wrap {
        folderDao.getByNameAndPath(fullName.getFileName(), fullName.getParentDirectory())
    }

    suspend fun getFolderById(id: Long) = wrap {
        folderDao.getById(id)
    }

    suspend fun getFolderByNameAndParentId(parentId: Long, name: String) = wrap {
        folderDao.getByNameAndParentId(parentId, name)
    }

    suspend fun getIdByNameAndParentId(parentId: Long, name: String) = wrap {
        folderDao.getIdByNameAndParentId(parentId, name)
    }

    suspend fun insert(newFolder: FolderDB) = wrap {
        // A non-positive id means no new row was stored. In that case the id of the existing
        // folder with the same name and parent is looked up instead, with 0 used when none is
        // found.
        folderDao.insert(newFolder).let { newId ->
            if (newId > 0) newId
            else getIdByNameAndParentId(newFolder.parentId, newFolder.name) ?: 0L
        }
    }

    suspend fun insertAll(newFolders: List<FolderDB>) = wrap {
        folderDao.insertAll(newFolders)
    }

    suspend fun update(folder: FolderDB) = wrap {
        folderDao.update(folder)
    }

}
