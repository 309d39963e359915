/*
 * Declares the data operations on VirusThreatDB records: reads by package list, status or time;
 * inserts that resolve to row ids; deletes by entity, package name, package list or everything;
 * and status updates either in bulk or for one package. Each method taking a Continuation is a
 * suspending call in Kotlin form and returns Object.
 */
package code.data.database.antivirus;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface VirusThreatDBDao {
    Object getAll(Continuation<? super List<VirusThreatDB>> continuation);

    Object getAllByPackageList(List<String> packageList, Continuation<? super List<VirusThreatDB>> continuation);

    Object getAllByStatus(int status, Continuation<? super List<VirusThreatDB>> continuation);

    Object getAllForScan(long time, Continuation<? super List<VirusThreatDB>> continuation);

    Object insert(VirusThreatDB threat, Continuation<? super Long> continuation);

    Object insertAll(List<VirusThreatDB> threats, Continuation<? super List<Long>> continuation);

    Object delete(VirusThreatDB threat, Continuation<? super Integer> continuation);

    Object delete(String packageName, Continuation<? super Integer> continuation);

    /**
     * The only member with no Continuation, so it returns its int on the calling thread instead of
     * suspending.
     */
    int deleteAll(List<String> packageList);

    Object deleteAll(Continuation<? super Integer> continuation);

    Object updateStatusAll(int status, long time, int currentStatus, List<String> packageList, Continuation<? super Unit> continuation);

    Object updateStatusOne(int status, String packageName, long time, int currentStatus, String objectId, Continuation<? super Integer> continuation);
}
