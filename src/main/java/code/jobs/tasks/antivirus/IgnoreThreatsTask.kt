/*
 * Runs one repository change for ignored threats as a task and reports success as a Boolean.
 * process hands the input pair to doWork, which either inserts the whole list or deletes only its
 * first record, depending on the pair's flag.
 */
package code.jobs.tasks.antivirus

import code.data.database.antivirus.IgnoredThreatsDB
import code.data.database.antivirus.IgnoredThreatsRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class IgnoreThreatsTask(private val ignoredThreatsRepository: IgnoredThreatsRepository) : BaseTask<Pair<List<IgnoredThreatsDB>?, Boolean>?, Int, Boolean, BaseTaskProgress>() {
    override suspend fun process(
        resultCallback: ResultCallback,
        failureThrower: FailureThrower,
        input: Pair<List<IgnoredThreatsDB>?, Boolean>?
    ): Boolean? = doWork(input, resultCallback, failureThrower)

    suspend fun doWork(input: Pair<List<IgnoredThreatsDB>?, Boolean>?, resultCallback: ResultCallback, failureThrower: FailureThrower?): Boolean {
        val threats = input?.first
        val all = input?.second ?: false
        // A null input, a null list or an empty list counts as success and makes no repository
        // call.
        return if (threats.isNullOrEmpty()) {
            true
        } else {
            try {
                // A null flag counts as false, which deletes just the first record and leaves the
                // others untouched.
                if (all) {
                    ignoredThreatsRepository.insert(threats)
                } else {
                    ignoredThreatsRepository.delete(threats.first())
                }
                true
            } catch (t: Throwable) {
                Tools.logW(W1.r(this), "ERROR!!! process()", t)
                false
            }
        }
    }
}
