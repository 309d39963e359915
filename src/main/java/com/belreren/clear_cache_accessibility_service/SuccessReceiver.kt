/*
 * Handles finish broadcasts for one ClearCacheTask run. Each accepted broadcast lowers
 * totalActions by one. A success adds to bytesFreed and redraws progress, and a failure is turned
 * into an error broadcast. When the count reaches zero or below, the controller's receiver
 * teardown is scheduled.
 */
package com.belreren.clear_cache_accessibility_service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belreren.clear_cache_accessibility_service.ClearCacheHelpers.AccessibilityUtils

class SuccessReceiver(private val controller: ClearCacheTask) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask),"successActionAccessibilityServiceBroadcast onReceive()")
            if (intent.action != "ACTION_SEND_FINISH_WORK_WITH_APP") return
            // A receiver left for the delayed unregister leaves a newer run's broadcasts to that
            // run's receiver.
            if (controller.successReceiver.let { it != null && it !== this }) return
            // Lowered for failures as well as successes, so a failed step still counts toward
            // teardown.
            controller.totalActions--
            if (intent.getBooleanExtra("EXTRA_SUCCESS", false)) {
                when(intent.getIntExtra("EXTRA_TYPE_WORK", -1)) {
                    // For clear cache, findNodes locates the package's entry in the action list,
                    // and that entry's getNodeId is added to bytesFreed before redrawing.
                    0 -> {
                        intent.getStringExtra("EXTRA_PACKAGE_NAME")?.let { packageName ->
                            (controller.handler as? GestureActionHandler)?.let { target ->
                                target.findNodes(
                                    packageName,
                                    controller.actions
                                )?.let { node ->
                                        controller.bytesFreed += target.getNodeId(node)
                                        controller.showProgress(node)
                                }
                            }
                        }
                    }
                    // For force stop, each confirmed app adds 1 to bytesFreed, and the action at
                    // the current index is redrawn.
                    1 -> {
                        if (controller.handler is NodeActionHandler) {
                            controller.actions.getOrNull(controller.currentIndex)?.let { action ->
                                controller.bytesFreed += 1
                                controller.showProgress(action)
                            }
                        }
                    }
                }
            } else {
                // A missing package name becomes empty, so a failed force stop without one is
                // reported as "FORCE_STOP ()".
                AccessibilityUtils.sendErrorBroadcast(
                    context,
                    TagProvider.DefaultImpls.getTag(ClearCacheTask),
                    "ERROR Accessibility Service Work",
                    Throwable(
                        intent.getStringExtra("EXTRA_PACKAGE_NAME").orEmpty().let { packageName ->
                            when (intent.getIntExtra("EXTRA_TYPE_WORK", -1)) {
                                0 -> "CLEAR_CACHE ($packageName)"

                                1 -> "FORCE_STOP ($packageName)"

                                else -> "NONE_TYPE ($packageName)"
                            }
                        }
                    )
                )
            }
            // For example, with totalActions at 3, the third accepted broadcast brings it to 0 and
            // starts the teardown.
            controller.takeIf { it.totalActions <= 0 }?.let {
                ClearCacheTask.unregisterReceiver(it)
            }
        }
    }
