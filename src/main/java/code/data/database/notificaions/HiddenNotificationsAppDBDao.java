/*
 * Declares the coroutine-style access contract for hidden-notification app rows: each Object
 * method takes a Continuation and resolves to rows, an Integer count or inserted ids, while
 * getAllByFlow streams the table.
 */
package code.data.database.notificaions;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface HiddenNotificationsAppDBDao {
    Object getAll(Continuation<? super List<HiddenNotificationsAppDB>> continuation);

    Object deleteAll(Continuation<? super Integer> continuation);

    Flow<List<HiddenNotificationsAppDB>> getAllByFlow();

    Object deleteByPkg(String packageName, Continuation<? super Integer> continuation);

    Object insert(HiddenNotificationsAppDB hiddenNotificationsAppDB, Continuation<? super Long> continuation);

    Object insertAll(List<HiddenNotificationsAppDB> list, Continuation<? super List<Long>> continuation);
}
