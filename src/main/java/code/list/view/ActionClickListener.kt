/*
 * One listener class serves several screens. Each instance holds a target and either an action to
 * run or a numeric click type that decides how the target is cast and what is called. It can be
 * set as a View.OnClickListener or called as a plain function.
 */
package code.list.view

import android.view.View
import code.list.view.optimization.OptimizationItemView2
import code.ui.dialogs.FingerprintExplainDialog
import code.ui.dialogs.SmartPanelTurnedOnDialog
import code.ui.main_more._common.image_viewer.ImageViewerActivity

/**
 * Click listener shared by several screens. With a click type, the type picks the target's type
 * and the action; with an action, a click on the view runs that action.
 */
class ActionClickListener private constructor(
    val clickType: Int,
    private val target: Any,
    private val action: Any?
) : View.OnClickListener, () -> Unit {

    constructor(clickType: Int, target: Any) : this(clickType, target, null)

    /**
     * Same as the first constructor with the arguments swapped, so either order builds a
     * click-type listener.
     */
    constructor(target: Any, clickType: Int) : this(clickType, target, null)

    /**
     * The click type -1 is never read, because a non-null action always returns before the switch
     * on clickType.
     */
    constructor(view: View, action: Any) : this(-1, view, action)

    /**
     * When called as a function, a target that is not a View gives a null view, and onClick does
     * not use that parameter.
     */
    override fun invoke() = onClick(target as? View)

    override fun onClick(view: View?) {
        // An action takes precedence over the click type. A one-argument function or a
        // View.OnClickListener receives the target cast to View, and an action of any other kind
        // does nothing.
        if (action != null) {
            @Suppress("UNCHECKED_CAST")
            when (action) {
                is Function1<*, *> -> (action as (View) -> Unit)(target as View)
                is Function0<*> -> (action as () -> Unit)()
                is View.OnClickListener -> action.onClick(target as View)
            }
            return
        }
        // Any type other than 0, 1 and 3, including 2, goes to the image viewer branch, so a
        // target of another type throws ClassCastException there.
        when (clickType) {
            0 -> (target as SmartPanelTurnedOnDialog).dismiss()
            // The expand button of a group row opens or closes the group.
            1 -> (target as OptimizationItemView2).onChangeExpandedClickListener?.invoke()
            // The dialog's listener is told first, and then the dialog closes.
            3 -> (target as FingerprintExplainDialog).run {
                listener?.onAction()
                dismiss()
            }
            else -> (target as ImageViewerActivity).run {
                imageFile?.let { getPresenter().showImage(it) }
            }
        }
    }
}
