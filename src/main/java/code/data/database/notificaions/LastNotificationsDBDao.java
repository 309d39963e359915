/*
 * Declares the coroutine-style access contract for last-notification rows. It offers a one-shot
 * read and a Flow of all rows, a row count, single inserts returning a Long id, and several delete
 * variants that each resolve to an Integer.
 */
package code.data.database.notificaions;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface LastNotificationsDBDao {
    Object getAll(Continuation<? super List<LastNotificationsDB>> continuation);

    Flow<List<LastNotificationsDB>> getAllFlow();

    Object deleteAll(Continuation<? super Integer> continuation);

    Object deleteOldDBRecords(Continuation<? super Integer> continuation);

    Object deleteById(long id, Continuation<? super Integer> continuation);

    Object getCount(Continuation<? super Integer> continuation);

    Object insert(LastNotificationsDB lastNotificationsDB, Continuation<? super Long> continuation);

    Object deleteOldestItemByTime(Continuation<? super Integer> continuation);
}
