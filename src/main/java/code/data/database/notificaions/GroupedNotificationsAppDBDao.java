/*
 * Declares the coroutine-style access contract for grouped-notification app rows: each Object
 * method takes a Continuation and resolves to rows, an Integer count or inserted ids, while
 * getAllByFlow streams the table.
 */
package code.data.database.notificaions;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface GroupedNotificationsAppDBDao {
    Object getAll(Continuation<? super List<GroupedNotificationsAppDB>> continuation);

    Object deleteAll(Continuation<? super Integer> continuation);

    Flow<List<GroupedNotificationsAppDB>> getAllByFlow();

    Object deleteByPkg(String packageName, Continuation<? super Integer> continuation);

    Object insert(GroupedNotificationsAppDB groupedNotificationsAppDB, Continuation<? super Long> continuation);

    Object insertAll(List<GroupedNotificationsAppDB> list, Continuation<? super List<Long>> continuation);
}
