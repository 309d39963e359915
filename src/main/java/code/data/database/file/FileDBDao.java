/*
 * Declares the asynchronous data-access contract for FileDB records. It covers lookups by parent
 * id, id, name, path, size, time and MD5 hash, plus insert, update and delete operations. Each
 * method has the Java shape of a Kotlin suspend function: it takes a Continuation as its last
 * parameter and returns Object, which is either the typed result or a suspension marker. Callers
 * therefore need a coroutine context, or must drive the Continuation themselves, to receive the
 * result.
 */
package code.data.database.file;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FileDBDao {
    /**
     * Has the same suspending shape as its neighbour despite the Sync in its name; the two
     * signatures differ only in the method name.
     */
    Object getAllFromOneFolderByIdSync(long parentId, Continuation<? super List<FileDB>> continuation);

    Object getAllFromOneFolderById(long parentId, Continuation<? super List<FileDB>> continuation);

    /**
     * Overload of the previous lookup that also takes a collection of ids; both forms deliver a
     * list of FileDB.
     */
    Object getAllFromOneFolderById(long parentId, Collection<Long> ids, Continuation<? super List<FileDB>> continuation);

    Object getAllWhereNameContains(String name, Continuation<? super List<FileDB>> continuation);

    Object getAll(Continuation<? super List<FileDB>> continuation);

    Object getAllNewerThanTime(long time, Continuation<? super List<FileDB>> continuation);

    Object getById(long id, Continuation<? super FileDB> continuation);

    Object getByParentAndName(long parentId, String name, Continuation<? super FileDB> continuation);

    Object getLargerThan(long size, Continuation<? super List<FileDB>> continuation);

    Object getIdByParentAndName(long parentId, String name, Continuation<? super Long> continuation);

    Object getAllWithoutMD5(Continuation<? super List<FileDB>> continuation);

    Object getAllWithoutMD5FromOneFolderById(long parentId, Continuation<? super List<FileDB>> continuation);

    /**
     * The only query here whose results are DuplicateMD5 values rather than FileDB rows.
     */
    Object getDuplicateMD5(Continuation<? super List<DuplicateMD5>> continuation);

    Object getAllByMD5(List<String> hashes, Continuation<? super List<FileDB>> continuation);

    Object getTopLargest(long limit, Continuation<? super List<FileDB>> continuation);

    Object deleteById(long id, Continuation<? super Integer> continuation);

    Object deleteAll(Continuation<? super Integer> continuation);

    Object insert(FileDB fileDB, Continuation<? super Long> continuation);

    Object insertAll(List<FileDB> list, Continuation<? super Unit> continuation);

    Object update(FileDB fileDB, Continuation<? super Unit> continuation);

    Object updateAll(List<FileDB> list, Continuation<? super Unit> continuation);

    Object delete(FileDB fileDB, Continuation<? super Integer> continuation);

    Object getByNameAndPath(String name, String path, Continuation<? super FileDB> continuation);

    Object getAllWithPathStartingFrom(String path, Continuation<? super List<FileDB>> continuation);

    Object getAllWithNameStartingFrom(String name, Continuation<? super List<FileDB>> continuation);

    Object deleteAllBelowPath(String path, Continuation<? super Integer> continuation);

    Object deleteByNameAndPath(String name, String path, Continuation<? super Integer> continuation);
}
