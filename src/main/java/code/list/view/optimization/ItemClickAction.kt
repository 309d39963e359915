/*
 * Packs one of three deferred actions into a single function object, chosen by an integer kind,
 * with the untyped owner and argument cast only when it runs. Kind 0 forwards a more-options
 * request from an item view, kind 1 starts optimization on a presenter, and any other kind
 * evaluates a call on an M1 owner and returns its Boolean.
 */
package code.list.view.optimization

import code.data.ISelectableOptimizationItemModel
import code.data.hasAccessibilityServicePermission
import code.list.utils.ListAction
import code.ui.main_optimization._base.optimization.BaseOptimizationPresenter
import code.ui.main_optimization._base.optimization.DelegatingAction
import code.ui.main_optimization._base.optimization.OptimizationView
import com.yandex.div2.M1

class ItemClickAction(
    private val owner: Any,
    private val kind: Int,
    private val argument: Any?
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            // kind 0: owner is an OptimizationItemView2 and argument is its model.
            0 -> (owner as OptimizationItemView2).notifyListener(
                ListAction.ACTION_SELECTED_ITEM_MORE_OPTIONS,
                argument as ISelectableOptimizationItemModel
            )
            // Kind 1: owner is a presenter and argument is the list of picked items, which is
            // stored before any optimization starts.
            1 -> with(owner as BaseOptimizationPresenter<*, *>) {
                selectedItems = argument as List<*>
                val settings = config.settings
                // Accessibility-driven optimization needs both the config enabled and the
                // permission granted; a null settings object counts as no permission.
                val useAccessibility = config.enabled &&
                        (if (settings != null) hasAccessibilityServicePermission(settings) else false)
                if (useAccessibility) {
                    val attentionDialogNeededPref = settings?.attentionDialogNeededPref
                    if (attentionDialogNeededPref != null) {
                        val valuePref = attentionDialogNeededPref.canShow
                        // When the attention preference allows showing, the dialog is shown first
                        // with a DelegatingAction instead of starting at once; a missing
                        // preference or value starts accessibility optimization directly.
                        if (valuePref != null && valuePref.value) {
                            (view as OptimizationView?)?.showGroupItem(attentionDialogNeededPref,
                                DelegatingAction(0, this)
                            )
                        } else {
                            startAccessibilityOptimization()
                        }
                    } else {
                        startAccessibilityOptimization()
                    }
                } else {
                    startOptimization()
                }
                // Kind 1 always yields Unit as its result.
                Unit
            }
            else -> with(owner as M1) {
                b_3.a(argument as com.yandex.div.json.expressions.d) as Boolean
            }
        }
}
