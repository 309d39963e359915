/*
 * Wraps a stored object f_3 as a one-argument function whose constructor mode selects one branch
 * of invoke. Modes 0 to 12 each cast f_3 and act on it with the argument, while any other mode
 * ignores f_3 and clears the annotations of the serial descriptor builder passed in. Modes 1 and
 * 10 return a Boolean, and the rest return Unit. Several branches copy styled attributes from a
 * TypedArray onto a custom view, and others forward the argument to a presenter, fragment, future
 * or callback.
 */
package androidx.work

import android.app.SearchManager
import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.ui.dialogs.file_manager.delete_files.DeleteFilesPresenter
import code.ui.main_more.settings.notifications.NotificationsSettingsFragment
import code.ui.main_optimization._base.optimization.BaseOptimizationPresenter
import code.ui.main_protection.lock._self.SearchExpandListener
import code.ui.main_protection.lock._self.SectionAppLockFragment
import code.ui.widget.battery.BatteryPowerModeSwitchingView
import code.ui.widget.file_manager.FileIconView
import code.ui.widget.settings.AntivirusSettingsInfoItemView
import code.utils.FileSizeHelper
import code.utils.interfaces.Supplier
import code.utils.notifications.NotificationType
import code.utils.tools.Tools

import com.belreren.billing_google_play_wrapper.BillingViewModel
import com.belreren.billing_google_play_wrapper.PlayBillingWrapper
import com.yandex.div.core.view2.divs.t0
import com.yandex.div2.Q3
import com.yandex.div2.R3

import kotlin.math.roundToInt

class n(mode: Int, context: Any?) : (Any?) -> Any? {

    val e_3: Int

    val f_3: Any?

    override fun invoke(item: Any?): Any? {
        return when (e_3) {
            0 -> {
                // The throwable is not inspected; whatever the outcome, the stored future is
                // cancelled with mayInterruptIfRunning set to false.
                val it = item as Throwable?
                (f_3 as com.google.common.util.concurrent.ListenableFuture<*>).cancel(false)
                Unit
            }
            1 -> {
                // True only when the argument is a Supplier whose supplied value equals f_3; any
                // other argument, including null, gives false.
                if(item is Supplier<*>){
                    item.get() == f_3
                } else {
                    false
                }
            }
            2 -> {
                val list = item as Set<String>
                // An empty set turns off multi-select and reports a delete failure instead of
                // scanning; otherwise the paths are scanned as a list.
                if (list.isEmpty()) {
                    val presenter = f_3 as DeleteFilesPresenter
                    presenter.callbacks?.setMultiSelect(false)
                    presenter.onDeleteFailure()
                } else {
                    (f_3 as DeleteFilesPresenter).scanFolders(list.toList())
                }
                Unit
            }
            3 -> {
                (f_3 as NotificationsSettingsFragment)
                    .presenter.setNotificationEnabled(NotificationType.ANTIVIRUS, item as Boolean)
                Unit
            }
            4 -> {
                // Reloads only on true; false does nothing.
                if (item as Boolean) {
                    (f_3 as BaseOptimizationPresenter<*, *>).reload()
                }
                Unit
            }
            5 -> {
                val menu = item as Menu
                (f_3 as SectionAppLockFragment).apply {
                    Tools.Static.log(this@apply.TAG, "initSearchView setup SearchView!")
                    val searchManager = this@apply.activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
                    // The search setup runs only when the menu has the search item. The
                    // fingerprint, lock and unlock items are looked up afterwards either way and
                    // are null when absent. The fragment itself becomes the query text listener.
                    val searchMenuItem = menu.findItem(R.id.action_search)
                    if (searchMenuItem != null) {
                        searchMenuItem.setOnActionExpandListener(
                            SearchExpandListener()
                        )
                        searchView = searchMenuItem.actionView as SearchView

                        searchView?.inputType =
                            InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                        searchView?.queryHint = getString(R.string.action_search)
                        searchView?.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
                        searchView?.setOnQueryTextListener(this@apply)
                    }
                    menuFingerprint = menu.findItem(R.id.action_fingerprint)
                    lockMenuItem = menu.findItem(R.id.action_lock)
                    unlockMenuItem = menu.findItem(R.id.action_unlock)
                }
                Unit
            }
            6 -> {
                val a = item as TypedArray
                (f_3 as BatteryPowerModeSwitchingView).apply {
                    title = a.getString(1)
                    subTitle = a.getString(0)
                }
                Unit
            }
            7 -> {
                val array = item as TypedArray

                (f_3 as FileIconView).apply {
                    selectable = array.getBoolean(2, selectable)
                    useStroke = array.getBoolean(3, useStroke)

                    // -1 acts as the missing-attribute marker: an absent dimension returns -1f,
                    // which rounds to -1 and is replaced by the file_item_icon_padding dimension.
                    // Any set dimension that rounds to -1, such as -0.7f, is replaced the same
                    // way.
                    var iconPadding = array.getDimension(1, -1.0.toFloat()).roundToInt()
                    if (iconPadding == -1) {
                        iconPadding = FileSizeHelper.getDimenPx(R.dimen.file_item_icon_padding)
                    }
                    this.iconPadding = iconPadding

                    defaultIconRes = array.getResourceId(0, defaultIconRes)
                }
                Unit
            }
            8 -> {
                val array = item as TypedArray

                (f_3 as AntivirusSettingsInfoItemView).apply {
                    title = array.getString(4)
                    text = array.getString(3)
                    iconRes = array.getResourceId(1, iconRes)
                    iconTint = array.getResourceId(2, iconTint)

                    // A missing color state list at index 0 falls back to the info_item color
                    // resource from the view's context.
                    textColors = array.getColorStateList(0)
                        ?: ContextCompat.getColorStateList(context, R.color.info_item)
                }
                Unit
            }
            9 -> {
                (f_3 as BillingViewModel<*, *>).apply {
                    retrofit2.adapter.rxjava2.d.l(tag, "checkNonConsumedPurchases()")
                    retrofit2.adapter.rxjava2.d.l(PlayBillingWrapper.TAG, "checkNonConsumedPurchases()")
                    repository.queryNonConsumedPurchasesAsync2()

                    retrofit2.adapter.rxjava2.d.l(tag, "checkSubscriptionsPurchases()")
                    retrofit2.adapter.rxjava2.d.l(PlayBillingWrapper.TAG, "checkSubscriptionsPurchases()")
                    retrofit2.adapter.rxjava2.d.o(PlayBillingWrapper.TAG, "querySubscriptionPurchasesAsync()")
                    repository.playStoreBillingClient.j("subs", app.rive.runtime.kotlin.b(repository))

                    // onBillingReady runs only when isInitialized is set, and the purchase history
                    // for both "inapp" and "subs" is queried only while isProcessing is true.
                    if (isInitialized) {
                        onBillingReady()
                    }
                    if (isProcessing) {
                        repository.queryPurchaseHistoryAsync("inapp")
                        repository.queryPurchaseHistoryAsync("subs")
                    }
                }
                Unit
            }
            10 -> {
                val v = item as com.yandex.div.internal.core.c

                // True if the change set contains DATA_CHANGE. Only when j() is null does it fall
                // back to the Q3 from lastOrNull(): ordinal 1 or 3 gives true. With both null the result is
                // false.
                v.a.c().j()
                    ?.contains(R3.DATA_CHANGE)
                    ?: ((f_3 as kotlin.collections.ArrayDeque<*>).lastOrNull() as Q3?)
                        ?.let { it.ordinal == 1 || it.ordinal == 3 }
                    ?: false

            }
            11 -> {
                (f_3 as View).setAlpha((item as Number).toDouble().toFloat())
                Unit
            }
            12 -> {
                (f_3 as (Exception, Any?) -> Any?).invoke(item as Exception, t0.e)
                Unit
            }
            else -> {
                (item as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder).annotations = emptyList()
                Unit
            }
        }
    }


    init {
        this.e_3 = mode
        this.f_3 = context
    }
}
