/*
 * Packs one of several small deferred actions into a Runnable: the constructor stores two untyped
 * arguments and an integer selector, and run casts both arguments back to the types that selector
 * expects before acting. Callers must pair each type with matching argument types, because a
 * mismatch only surfaces as a ClassCastException when run executes.
 */
package code.jobs.services

import android.app.Activity
import android.view.View
import code.AntivirusCleanerApp
import code.databinding.SettingsScreenBinding
import code.jobs.other.filesTransferOnPC.WebServer
import code.ui._base.BaseFragment
import code.ui.main_more._common.image_viewer.ImageViewerActivity
import code.ui.main_optimization._self.OptimizationFragment
import code.utils.AppState
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.yandex.mobile.ads.impl.gi1
import com.yandex.mobile.ads.impl.il1
import com.yandex.mobile.ads.impl.k32
import com.yandex.mobile.ads.impl.m3
import com.yandex.mobile.ads.impl.mh0
import com.yandex.mobile.ads.impl.rg
import com.yandex.mobile.ads.impl.s5
import com.yandex.mobile.ads.impl.vf0
import com.yandex.mobile.ads.impl.yc1

/**
 * first and second have no fixed meaning; what each holds depends on type, and the order in which
 * run passes them on differs from case to case.
 */
class TaskRunnable (
    val first: Any?,
    val type: Int,
    val second: Any?
) : Runnable {

    /**
     * Builds a type 5 task, storing the message as first and the task as second, which is how case
     * 5 reads them back.
     */
    constructor(task: k32.a, message: String) : this(message, 5, task)

    // Runs the action selected by [type] on the two stored arguments
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                val service = second as WebServerService
                val command = first as String
                // Any command other than exactly START is handled as a stop.
                if (command == "START") {
                    Tools.Static.logI(W1.r(service), "******************************* doWork(COMMAND_START)")
                    // The shared isRunning flag stops a second START from creating another server
                    // while one is marked as running.
                    if (!WebServerService.isRunning) {
                        try {
                            val app: AntivirusCleanerApp = AppState.AppProvider.app
                            val server = WebServer(app, service.scope)
                            service.server = server
                            // isRunning follows the server's isAlive right after construction, and
                            // any Throwable during creation resets it to false, so a later START
                            // can try again.
                            WebServerService.isRunning = server.isAlive
                        } catch (e: Throwable) {
                            Tools.Static.logE(W1.r(service), "ERROR!!! doWork()", e)
                            WebServerService.isRunning = false
                        }
                    }
                } else {
                    Tools.Static.logI(W1.r(service), "******************************* doWork(COMMAND_STOP)")

                    // Passing true also removes the foreground notification before the service
                    // stops itself.
                    service.stopForeground(true)
                    service.stopSelf()
                }
            }
            1 -> {
                val binding = first as SettingsScreenBinding
                val imageViewerActivity = second as ImageViewerActivity
                // A visible toolbar only triggers a recalculation of the bottom sheet width;
                // otherwise view1, view2 and view3 are all hidden.
                if (binding.toolbar.visibility == View.VISIBLE) {
                    imageViewerActivity.updateBottomSheetWidth()
                } else {
                    binding.view3.visibility = View.GONE
                    binding.view1.visibility = View.GONE
                    binding.view2.visibility = View.GONE
                }
            }
            2 -> {
                val fragment: BaseFragment<*> = first as OptimizationFragment
                val run = second as () -> Unit
                // The callback runs only while the fragment has a view, so it is skipped before
                // the view is created and after it is destroyed.
                if ((fragment.view == null).not()) {
                    run.invoke()
                }
            }
            3 -> {
                gi1.b(first as gi1, second as Activity)
            }
            4 -> {
                il1.g(first as il1, second as il1.a)
            }
            5 -> {
                k32.a.g(second as k32.a, first as String)
            }
            6 -> {
                rg.b(first as rg, second as m3)
            }
            7 -> {
                val listener = second as mh0
                vf0.i(first as HashSet<String>, listener)
            }
            else -> {
                // Every type not matched above, including negatives and values above 7, lands
                // here, so an unexpected type still has its arguments cast to s5 and yc1.
                yc1.f(first as s5, second as yc1)
            }
        }
    }
}
