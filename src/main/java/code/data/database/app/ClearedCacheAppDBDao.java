/*
 * Declares the suspendable operations on stored cleared-cache app records. Each method takes a
 * Kotlin Continuation and returns Object, so Kotlin callers use it as a suspend function whose
 * result arrives through the continuation.
 */
package code.data.database.app;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ClearedCacheAppDBDao {
	Object insert(ClearedCacheAppDB app, Continuation<? super Long> continuation);

	Object insertAll(List<ClearedCacheAppDB> apps, Continuation<? super List<Long>> continuation);

	Object delete(ClearedCacheAppDB clearedCacheAppDB, Continuation<? super Integer> continuation);

	/**
	 * Removes all entries added at or before the given time.
	 */
	Object deleteAllOlder(long time, Continuation<? super Unit> continuation);

	Object deleteAll(Continuation<? super Integer> continuation);

	Object getAll(Continuation<? super List<ClearedCacheAppDB>> continuation);
}
