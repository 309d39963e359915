/*
 * After a one-second delay, clears the view model's coroutine handle. With a listener present, it
 * records the package as stopped, asks the helper to open that package's settings and, on success,
 * starts ManualStopAppService in the foreground with the package name. With no listener, it fails
 * coroutineJob instead.
 */
package code.view_model._base

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import code.jobs.services.ManualStopAppService
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

import kotlinx.coroutines.delay

internal suspend fun manualStopNextApp(
    viewModel: BaseForceStopOptimizationActionViewModel<*>,
    packageName: String,
) {
    delay(1000)

    // Cleared before the listener check, so the handle is null on every path, the failing one
    // included.
    viewModel.coroutineHandle = null

    val listener = viewModel.listener;
    if (listener != null) {
        // Recorded before the settings attempt, so the package counts as stopped even if opening
        // settings fails or throws.
        viewModel.recordStopped(packageName)

        // Failures are logged, not rethrown.
        try {
            if (ManualStopAppService.helper.openAppSettings(
                    listener,
                    packageName
                )
            ) {
                // A null context means nothing is started and nothing is logged.
                listener.contextProvider.context?.let { ctx: Context ->
                    val intent = Intent(ctx, ManualStopAppService::class.java).apply {
                        putExtra("KEY_APP_PACKAGE", packageName)
                    }
                    ContextCompat.startForegroundService(ctx, intent)
                }
            } else {
                Tools.Static.logError(
                    W1.r(ManualStopAppService.helper),
                    "Failed to open settings for $packageName",
                    Throwable("Failed to open app settings")
                )
            }
        } catch (e: Throwable) {
            Tools.Static.logError(
                W1.r(ManualStopAppService.helper),
                "ERROR!!! Failed to start ManualStopAppService for $packageName",
                e
            )
        }
    } else {
        viewModel.coroutineJob?.completeExceptionally(
            exception = BaseForceStopOptimizationActionViewModel.ErrorException("Context is null")
        )
    }
}
