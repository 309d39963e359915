/*
 * Builds the list of real-time protection entries to show. Every stored entry gets its app name
 * and preview prepared, then virus and confidentiality entries are wrapped with their status. The
 * wrappers are sorted newest first, and each becomes a ThreatItem. A virus entry is ignored when
 * its object id is among the ignored virus threats. It is flagged for update when the installed
 * version is unknown or differs from the saved one.
 */
package code.jobs.tasks.antivirus

import code.data.ThreatType
import code.data.database.antivirus.IgnoredThreatsRepository
import code.data.database.antivirus.RtpDBRepository
import code.data.database.antivirus.RtpDBType
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.list.item.RtpWrapper
import code.list.item.ThreatItem
import code.utils.tools.DateTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.coroutineScope

class RealTimeProtectionTask(private val rtpDBRepository: RtpDBRepository, private val ignoreDBRepository: IgnoredThreatsRepository) :
    BaseTask<Int, Any?, List<ThreatItem>, BaseTask.BaseTaskProgress>() {

    override suspend fun doWork(resultCallback: ResultCallback, failureThrower: FailureThrower, note: Int?): List<ThreatItem> = coroutineScope {
        val list = ArrayList<RtpWrapper>()
        val ignored = ignoreDBRepository.getAllByTypes(listOf(ThreatType.VIRUS.value))
        // A set keeps the per-entry ignore lookup cheap.
        val ignoredSet = ignored.map { it.objectId }.toSet()
        val all = rtpDBRepository.getAll()
        for (item in all) {
            item.initAppName()
            item.loadPreview()
            when (item.rtpType) {
                RtpDBType.VIRUS -> {
                    var isNeedUpdate = false
                    // Safe entries are never marked ignored and never flagged for update.
                    val isIgnored = if (item.isSafe) {
                        false
                    } else {
                        // An unknown or changed installed version marks the entry as needing an update
                        val saved = Tools.getAppVersionCode(0L, item.objectId)
                        isNeedUpdate = saved == 0L || saved != item.appVersion
                        ignoredSet.contains(item.objectId)
                    }
                    // The update flag is passed as the wrapper's removed value.
                    list.add(RtpWrapper(item, ignored = isIgnored, removed = isNeedUpdate))
                }
                RtpDBType.CONFIDENTIALITY -> {
                    val concrete = item.getConfidentiality(false)
                    val partial = item.getConfidentiality(true)
                    list.add(RtpWrapper(item, concrete, partial))
                }
                // An entry with no type is logged and left out of the result.
                null -> Tools.logE(W1.r(this@RealTimeProtectionTask), "Unknown RTP type: ${item.type}")
                else -> continue
            }
        }
        if (list.size > 1) {
            list.sortWith(ScanItemDateComparator())
        }
        val listForShow = arrayListOf<ThreatItem>()
        // groupBy keeps both first-seen key order and element order, so flattening the groups
        // yields the same newest-first order. For example, dates on days 3, 3 and 1 stay in that
        // order.
        list.groupBy { DateTools.convertLongToDateString2(it.rtp.date, "yyyy.MM.dd") }.forEach { entry ->
            listForShow.addAll(entry.value.map { ThreatItem(it) })
        }
        listForShow
    }

}
