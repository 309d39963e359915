/*
 * Declares the data-access contract for notification history records. Methods that take a Kotlin
 * Continuation are suspend-style and return Object. Reads yield lists, or Flows that emit lists,
 * while the delete methods report an Integer count. Queries and deletes can be narrowed by package
 * name, by package together with an int id, by row id or by age, or can cover all rows.
 */
package code.data.database.notificaions;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public abstract interface NotificationsHistoryDBDao {
  public abstract Object getAll(Continuation<? super List<NotificationsHistoryDB>> continuation);

  public abstract Flow<List<NotificationsHistoryDB>> getAllFlow();

  public abstract Flow<List<NotificationsHistoryDB>> getAllFlowByPackage(String pkg);

  /**
   * Matches on both package name and an int id, whereas deleteById takes a long row id; the two
   * ids are separate parameters of different types.
   */
  public abstract Object getAllByPackageAndId(String pkg, int id,
      Continuation<? super List<NotificationsHistoryDB>> continuation);

  public abstract Object getCount(Continuation<? super Integer> continuation);

  public abstract Object insert(NotificationsHistoryDB notification,
      Continuation<? super Long> continuation);

  public abstract Object deleteById(long id, Continuation<? super Integer> continuation);

  public abstract Object deleteByPkg(String pkg, Continuation<? super Integer> continuation);

  public abstract Object deleteOldestItemByTime(Continuation<? super Integer> continuation);

  public abstract Object deleteOldDBRecords(Continuation<? super Integer> continuation);

  public abstract Object deleteAll(Continuation<? super Integer> continuation);
}
