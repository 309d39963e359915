/*
 * Declares the suspendable operations on stored cleared-trash app records. Every method receives a
 * Kotlin Continuation and returns Object, so from Kotlin each one is called as a suspend function
 * and delivers its result through that continuation.
 */
package code.data.database.app;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ClearedTrashAppDBDao {
	Object insert(ClearedTrashAppDB clearedTrashAppDB, Continuation<? super Long> continuation);

	Object insertAll(List<ClearedTrashAppDB> apps, Continuation<? super List<Long>> continuation);

	Object delete(ClearedTrashAppDB clearedTrashAppDB, Continuation<? super Integer> continuation);

	/**
	 * Removes all entries added at or before the given time.
	 */
	Object deleteAllOlder(long time, Continuation<? super Unit> continuation);

	Object deleteAll(Continuation<? super Integer> continuation);

	Object getAll(Continuation<? super List<ClearedTrashAppDB>> continuation);
}
