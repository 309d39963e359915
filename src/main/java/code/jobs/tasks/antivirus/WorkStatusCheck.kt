/*
 * Returns true only when the value is a list in which every element is a WorkInfo in a finished
 * state. A non-list value or any other element gives false, while an empty list gives true.
 */
package code.jobs.tasks.antivirus

import androidx.work.WorkInfo

/** Whether every work of a unique-work list has finished. */
class WorkStatusCheck : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean =
        (value as? List<*>)?.all { (it as? WorkInfo)?.state?.isFinished == true } ?: false
}
