/*
 * Declares data access for ignored apps in Kotlin suspend form: every method takes a Continuation
 * and returns Object, which is either the result or a suspension marker.
 */
package code.data.database.notificaions;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface NotificationsIgnoredAppDBDao {

    Object getAll(Continuation<? super List<NotificationsIgnoredAppDb>> continuation);

    Object insert(NotificationsIgnoredAppDb notificationsHistoryDB, Continuation<? super Long> continuation);

    Object insertAll(List<NotificationsIgnoredAppDb> notificationsHistoryDB, Continuation<? super List<Long>> continuation);

    Object deleteByPkg(String packageName, Continuation<? super Integer> continuation);

    Object deleteAll(Continuation<? super Integer> continuation);

    /**
     * Takes a whole list of package names and resumes with an Integer count.
     */
    Object deleteAllByPackageNames(List<String> packageNames, Continuation<? super Integer> continuation);
}
