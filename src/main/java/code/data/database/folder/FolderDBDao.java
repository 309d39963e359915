/*
 * Asynchronous data-access contract for FolderDB records, covering lookups by parent id, id, name,
 * path and time, plus insert, update and delete. Every method takes a Continuation as its last
 * parameter and returns Object, the Java shape of a Kotlin suspend function, so results arrive
 * through that Continuation.
 */
package code.data.database.folder;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FolderDBDao {
    Object getAllFromOneFolderById(long parentId, Continuation<? super List<FolderDB>> continuation);

    /**
     * Overload that adds a collection of ids to the parent id; both forms deliver a list of
     * FolderDB.
     */
    Object getAllFromOneFolderById(long parentId, Collection<Long> ids, Continuation<? super List<FolderDB>> continuation);

    Object getAll(Continuation<? super List<FolderDB>> continuation);

    Object getAllNewerThanTime(long time, Continuation<? super List<FolderDB>> continuation);

    Object getById(long id, Continuation<? super FolderDB> continuation);

    Object getByNameAndParentId(long parentId, String name, Continuation<? super FolderDB> continuation);

    /**
     * Delivers only the id as a Long, where getByNameAndParentId with the same arguments delivers
     * the whole FolderDB.
     */
    Object getIdByNameAndParentId(long parentId, String name, Continuation<? super Long> continuation);

    Object deleteById(long id, Continuation<? super Integer> continuation);

    Object deleteAll(Continuation<? super Integer> continuation);

    Object insert(FolderDB folderDB, Continuation<? super Long> continuation);

    Object insertAll(List<FolderDB> list, Continuation<? super Unit> continuation);

    Object update(FolderDB folderDB, Continuation<? super Unit> continuation);

    Object delete(FolderDB folderDB, Continuation<? super Integer> continuation);

    Object getByNameAndPath(String name, String path, Continuation<? super FolderDB> continuation);

    Object getAllWithPathStartingFrom(String path, Continuation<? super List<FolderDB>> continuation);

    Object deleteAllBelowPath(String path, Continuation<? super Integer> continuation);

    Object deleteByNameAndPath(String name, String path, Continuation<? super Integer> continuation);
}
