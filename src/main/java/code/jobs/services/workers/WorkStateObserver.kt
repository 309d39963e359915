/*
 * Watches WorkInfo updates and reports finished work to a boolean callback: true for success,
 * false for failure, nothing otherwise.
 */
package code.jobs.services.workers

import androidx.lifecycle.Observer

class WorkStateObserver(
    private val callback: (Boolean) -> Unit
) : Observer<androidx.work.WorkInfo?> {
    override fun onChanged(info: androidx.work.WorkInfo?) {
        info?.state?.let { state ->
            val completed = when (state.ordinal) {
                0 -> null
                1 -> null
                2 -> true
                3 -> false
                else -> null
            }
            // A null mapping is dropped here, so the callback fires only for succeeded or failed
            // work.
            completed?.let { callback(it) }
        }
    }
}
