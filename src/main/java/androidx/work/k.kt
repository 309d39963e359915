/*
 * Adapts a stored context object to a one-argument function, where the mode fixed at construction
 * picks one of thirteen branches in invoke: modes 0 to 11 each cast f to a different type and act
 * on it with the argument, and any other mode releases f as a coroutine Semaphore. Mode 6 returns
 * a Boolean, and every other branch returns Unit. Neither field changes after init, so one
 * instance keeps one behavior.
 */
package androidx.work

import android.content.res.TypedArray
import android.view.View

import code.data.ProcessInfo
import code.jobs.services.LockAppUsageStatsService
import code.ui.dialogs.file_manager._base.BaseFileManager
import code.ui.main_more.settings.notifications.NotificationsSettingsFragment
import code.ui.widget.battery.BatteryInfoParameterView
import code.ui.widget.common.InfoPanelView
import code.utils.notifications.NotificationType
import code.utils.storage.FileDirItem

import com.belreren.ads_sdk_manager.callbacks.OwnedCallback
import com.yandex.div.core.view2.divs.widgets.C

import java.util.concurrent.CancellationException

class k(mode: Int, context: Any?) : (Any?) -> Any? {

    val e: Int

    val f: Any?

    override fun invoke(item: Any?): Any? {
        return when (e) {
            // Settles the future held in c.c from a completion cause. A null cause requires that
            // future to be done already, or IllegalArgumentException is thrown. A
            // CancellationException cancels it with interruption, and any other error is set as
            // its failure, unwrapped to its cause when one exists.
            0 -> {
                val e = item as Throwable?
                val c = f as l

                if (e == null) {
                    if (!c.c.isDone) {
                        throw IllegalArgumentException("Failed requirement.".toString())
                    }
                } else if (e is CancellationException) {
                    c.c.cancel(true)
                } else {
                    val it = c.c
                    it.setException(e.cause ?: e)
                }

                Unit

            }
            1 -> {
                val v = item as View
                (f as LockAppUsageStatsService).lockView = v
                Unit
            }
            2 -> {
                val files = item as MutableList<FileDirItem>
                (f as BaseFileManager<*>)
                    .scanFolders(files.map { it.path })
                Unit
            }
            3 -> {
                val b = item as Boolean
                (f as NotificationsSettingsFragment)
                    .presenter.setNotificationEnabled(NotificationType.REBOOT_ACCESSIBILITY_SERVICE, b)

                Unit
            }
            4 -> {
                // Each numeric and resource getter takes the view's current value as its default,
                // so an attribute missing from the array leaves that property unchanged; the
                // string getters have no default and yield null.
                val a = item as TypedArray
                (f as BatteryInfoParameterView).apply {
                    title = a.getString(3)
                    value = a.getString(4)
                    iconRes = a.getResourceId(0, iconRes)
                    progress = a.getFloat(1, progress)
                    progressMax = a.getFloat(2, progressMax)

                }
                Unit
            }
            5 -> {
                val a = item as TypedArray
                (f as InfoPanelView).apply {
                    text = a.getString(2)
                    count = a.getInt(0, count)
                    iconRes = a.getResourceId(1, iconRes)
                }
                Unit
            }
            6 -> {
                // Set membership uses equals on appPackage, so a null package matches only if the
                // set holds null.
                val info = item as ProcessInfo
                (f as Set<*>).contains(info.appPackage)
            }
            7 -> {
                (f as OwnedCallback?)?.notifyResult(item as Boolean)
                Unit
            }
            8 -> {
                val list = item as MutableList<Any?>
                list.add(f)
                Unit
            }
            9 -> {
                (f as com.yandex.div.core.expression.variables.a).a.forEach {
                    it(item as String)
                }
                Unit
            }
            10 -> {
                (f as C).divTabsAdapter?.b()
                Unit
            }
            11 -> {
                (f as ArrayList<String>).add(item as String)
                Unit
            }
            else -> {
                (f as kotlinx.coroutines.sync.Semaphore).release()
                Unit
            }
        }
    }


    init {
        this.e = mode
        this.f = context
    }
}
