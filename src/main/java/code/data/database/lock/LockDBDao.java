/*
 * Asynchronous contract for LockDB records in the suspend-function shape: each method takes a
 * Continuation last and returns Object, delivering counts, package names, LockDB rows or inserted
 * ids through that Continuation.
 */
package code.data.database.lock;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface LockDBDao {
    Object getAll(Continuation<? super List<LockDB>> continuation);

    Object getItemsCount(Continuation<? super Integer> continuation);

    Object getAllPackageNames(Continuation<? super List<String>> continuation);

    Object deleteByAppPackage(String appPackage, Continuation<? super Integer> continuation);

    Object deleteAll(Continuation<? super Integer> continuation);

    Object insert(LockDB app, Continuation<? super Long> continuation);

    Object insertAll(List<LockDB> apps, Continuation<? super List<Long>> continuation);
}
