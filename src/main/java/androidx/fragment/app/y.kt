/*
 * Checks the intent action first, then matches the intent's package against the status held in the
 * shared LiveData, and only then advances. b is cast only after the action check passes, so it
 * must be a BaseForceStopOptimizationActionViewModel.
 */
package androidx.fragment.app

import android.content.Intent

import androidx.core.util.Consumer

import code.view_model._base.BaseForceStopOptimizationActionViewModel
import code.view_model._base.BaseOptimizationActionViewModel2

/**
 * Mode 1: takes the result of a manual force stop, sent back to the activity as a new intent, for
 * the run of view model b: the app it names counts as done, stopped when the stop succeeded; the
 * screen's resume that follows moves the run on to the next app. A result for another app than the
 * current one is ignored.
 */
class y(private val a: Int, private val b: Any) : Consumer<Intent> {
    override fun accept(intent: Intent) {
        if (intent.action != "MANUAL_STOP_RESULT") return
        val viewModel = b as BaseForceStopOptimizationActionViewModel<*>
        val appPackage = intent.getStringExtra("EXTRA_MANUAL_STOP_APP_PACKAGE")
        // A null status value drops the result without advancing.
        val status = BaseOptimizationActionViewModel2.getStatusLiveData().value ?: return
        // Example: a result for com.a while the status names com.b returns here, and so does a
        // missing or empty package extra.
        if (appPackage.isNullOrEmpty() || status.appPackage != appPackage) return
        // A missing success extra counts as false, so the app is counted as not stopped.
        viewModel.advanceProgress(intent.getBooleanExtra("EXTRA_MANUAL_STOP_APP_SUCCESS", false))
    }
}
