/*
 * Suspend-style contract for the stopped-apps table: each method takes a continuation for its
 * result and returns Object, which is either that result or a suspension marker.
 */
package code.data.database.app;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StoppedAppDBDao {
    Object insert(StoppedAppDB app, Continuation<? super Long> continuation);

    Object insertAll(List<StoppedAppDB> apps, Continuation<? super List<Long>> continuation);

    Object delete(StoppedAppDB app, Continuation<? super Integer> continuation);

    Object deleteAll(Continuation<? super Integer> continuation);

    Object deleteAllOlder(long dateStopped, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<StoppedAppDB>> continuation);
}
