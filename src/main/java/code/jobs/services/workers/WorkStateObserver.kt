package code.jobs.services.workers

import androidx.lifecycle.Observer

class WorkStateObserver(
    private val callback: (Boolean) -> Unit
) : Observer<androidx.work.v?> {
    override fun onChanged(info: androidx.work.v?) {
        info?.b?.let { state ->
            val completed = when (state.ordinal) {
                0 -> null
                1 -> null
                2 -> true
                3 -> false
                else -> null
            }
            completed?.let { callback(it) }
        }
    }
}
