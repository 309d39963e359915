/*
 * Base of the bottom-sheet dialogs that size themselves after layout. onDialogReady focuses the
 * initial view, then calls onLayoutReady; onViewReady calls onLayoutReady as well. For expandable
 * layouts, onLayoutReady hangs a FitSheetOnLayoutListener on the view tree of bottomSheetRoot.
 * rootView, rootLayout and bottomSheetRoot each default to the one before, so a subclass that
 * overrides one also moves the listener's target.
 */
package code.ui.dialogs._base

import android.view.View
import androidx.viewbinding.ViewBinding
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypedDialogOwner

/**
 * Bottom sheet that, laid out in an ExpandableBottomSheetDialogLayout (isExpandableLayout), opens
 * to the height of its title and content once laid out, or fully when that is more than most of
 * the screen (dialogWithOwnSize).
 */
abstract class BaseDialogFragment<T : TypedDialogOwner, VB : ViewBinding>(
    type: DialogType,
    private val isExpandableLayout: Boolean
) : BaseBottomSheetDialog<T, VB>(type, true) {

    /**
     * Public and a JvmField, so the sizing listener or a subclass can read or set it directly.
     */
    @JvmField
    var dialogWithOwnSize: Boolean = false

    /**
     * The sheet's own layout resource, 0 when its binding inflates it.
     */
    open val dialogLayoutId: Int
        get() = 0

    open val rootView: View?
        get() = requireBinding().root

    open val rootLayout: View?
        get() = rootView

    open val bottomSheetRoot: View?
        get() = rootLayout

    /**
     * Sizes the sheet to its content once it has been laid out.
     */
    fun onLayoutReady() {
        // Non-expandable sheets keep the height the base sheet gives them, and no listener is
        // added.
        if (!isExpandableLayout) return
        // The cast lets the listener take any subclass and is unchecked because the generic
        // arguments are erased at runtime. Each call registers its own listener, so when both
        // onViewReady and onDialogReady run, each adds one. A null bottomSheetRoot falls back to
        // the binding's root.
        @Suppress("UNCHECKED_CAST")
        val sizing = FitSheetOnLayoutListener(this as BaseDialogFragment<TypedDialogOwner, ViewBinding>, 90)
        (bottomSheetRoot ?: requireBinding().root).viewTreeObserver.addOnGlobalLayoutListener(sizing)
    }

    fun onViewReady() {
        onLayoutReady()
    }

    override fun onDialogReady() {
        // Focus is requested before sizing. With no initial focus view, nothing is focused.
        getInitialFocusView()?.requestFocus()
        onLayoutReady()
    }
}
