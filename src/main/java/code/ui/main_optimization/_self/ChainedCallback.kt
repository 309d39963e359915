/*
 * Sends one incoming value to a handler picked by kind, casting target and source to the types
 * that handler needs. The handlers post a progress update to the presenter's view, chain two
 * functions, check a purchase acknowledgement, set a widget's minimum, or append a storage
 * statement to a list. A value of the wrong type for the kind fails with a ClassCastException.
 */
package code.ui.main_optimization._self

import code.data.OptimizationTaskProgress
import com.yandex.div.storage.n as RawJsonStorage
import com.belreren.billing_google_play_wrapper.PlayBillingWrapper as BillingClientWrapper
import com.belreren.billing_google_play_wrapper.ErrorKind as BillingOperation
import com.belreren.billing_google_play_wrapper.PurchaseVerifier
import com.belreren.billing_google_play_wrapper.PurchaseInfo as PurchaseItem
import com.yandex.div.core.view2.divs.O0

/**
 * Поведение определяется kind:
 * - kind=0: прогресс → ProgressUpdateAction в OptimizationPresenter
 * - kind=1: результат mapper передаётся в следующий колбэк
 * - kind=2: подтверждение покупки
 * - kind=3: минимальное значение виджета
 * - kind=4: добавление операции записи в список
 */
class ChainedCallback(
    private val target: Any,
    private val kind: Int,
    private val source: Any
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val source = source
        val target = target
        when (kind) {
            0 -> {
                // Any Number is accepted and narrowed, e.g. an Int 42 becomes 42.0f.
                val progress = (value as Number).toFloat()
                val action = ProgressUpdateAction(source as MainOptimizationView, progress)
                OptimizationPresenter.runOnView(target as OptimizationPresenter, action)
            }
            1 -> {
                val progress = value as OptimizationTaskProgress
                // source maps the progress first, and target then receives the mapped result.
                val mapped = (source as (Any?) -> Any?).invoke(progress)
                (target as (Any?) -> Any?).invoke(mapped)
            }
            2 -> {
                val result = value as com.android.billingclient.api.e
                val operation = BillingOperation.ACKNOWLEDGE_NON_CONSUMABLE_PURCHASES
                val wrapper = target as BillingClientWrapper
                // The purchase is logged and published to purchaseLiveData only when the verifier
                // returns non-null for the acknowledge operation; otherwise this branch does
                // nothing.
                if (PurchaseVerifier.isBillingResultSuccess(result, operation, wrapper.errorLiveData) != null) {
                    retrofit2.adapter.rxjava2.d.o(BillingClientWrapper.TAG, "acknowledge purchase results: isOk")
                    wrapper.purchaseLiveData.i(source as PurchaseItem)
                }
            }
            3 -> {
                // Going through Long drops the fraction before the Float conversion, e.g. 3.9
                // becomes 3.0f.
                val minValue = (value as Number).toLong().toFloat()
                val widget = target as com.yandex.div.core.view2.divs.widgets.z
                widget.setMinValue(minValue)
                (source as O0).c(widget)
            }
            else -> {
                // value must be a mutable list, and exactly one statement built from source's raw
                // JSON list is appended to it.
                val statements = value as MutableList<Any>
                target as RawJsonStorage
                val rawJsons = source as List<*>
                statements.add(
                    com.yandex.div.storage.database.r(rawJsons, com.yandex.div.storage.database.p.e)
                )
            }
        }
    }
}
