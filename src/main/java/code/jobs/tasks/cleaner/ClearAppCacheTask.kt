/*
 * Launches the system request to clear all apps' caches and suspends until the user answers. It
 * goes through an activity result registry that the caller passes as the task parameter. The
 * launcher is registered for this one request only. It is unregistered afterwards on the main
 * thread, even when the wait is cancelled.
 */
package code.jobs.tasks.cleaner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.storage.StorageManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Asks the system to clear the caches of all apps; true when the user confirmed.
 */
open class ClearAppCacheTask : BaseTask<ActivityResultRegistry, Any, Boolean, BaseTaskProgress>() {

    override suspend fun doWork(progress: ResultCallback, failure: FailureThrower, params: ActivityResultRegistry?): Boolean {
        // A null registry ends the task as INVALID_PARAMS before anything is registered.
        val registry = params ?: failWith(failure, BaseTaskProgress.INVALID_PARAMS)
        var launcher: ActivityResultLauncher<Intent>? = null
        return try {
            withContext(Dispatchers.Main) {
                // Registering and launching happen inside the suspension so the result callback
                // can resume it. The isActive check keeps a result that arrives after cancellation
                // from resuming the continuation.
                suspendCancellableCoroutine { continuation ->
                    launcher = registry.register(
                        "clearAppCacheTask",
                        ClearCacheContract(),
                        ActivityResultCallback<Boolean> { cleared -> if (continuation.isActive) continuation.resume(cleared) }
                    ).also { it.launch(Intent(StorageManager.ACTION_CLEAR_APP_CACHE)) }
                }
            }
        } finally {
            // NonCancellable lets this cleanup run even when the coroutine was cancelled, so the
            // registration under the fixed key never outlives the task.
            withContext(NonCancellable + Dispatchers.Main) { launcher?.unregister() }
        }
    }

    class ClearCacheContract : ActivityResultContract<Intent, Boolean>() {
        /**
         * The intent built in doWork is passed through unchanged.
         */
        override fun createIntent(context: Context, input: Intent): Intent = input

        /**
         * Any result code other than RESULT_OK reads as false, including a dismissed dialog.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }
}
