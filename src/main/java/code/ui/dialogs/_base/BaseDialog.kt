/*
 * Base class for floating dialogs. It owns the view binding for the view's lifetime and applies
 * the optional style in onCreate. In onStart it gives the window full width, content height, a
 * transparent background and centre or bottom gravity. show sets the owner as listener and commits
 * the add, allowing state loss. Unlike the bottom-sheet base, it keeps no set of open dialogs and
 * no result flag, so onTypeRequested reaches the owner on every dismissal.
 */
package code.ui.dialogs._base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import code.list.view.vpn.ViewClickDispatcher
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TypedDialogOwner
import com.google.android.gms.internal.measurement.W1

/**
 * Base of the app's floating dialogs: centred, or at the bottom of the screen for bottomSheet. The
 * owner that shows a dialog becomes its listener (T) and is told through onTypeRequested when it is
 * gone. A dialog that is not cancelable ignores the back key and taps outside.
 *
 * The binding comes from whichever of createViewBinding, onCreateBinding or inflateBinding the
 * subclass overrides; a style and theme, when given (not negative), are applied on creation.
 */
abstract class BaseDialog<T : TypedDialogOwner, VB : ViewBinding>(
    val type: DialogType,
    private val bottomSheet: Boolean,
    private val cancelable: Boolean
) : AppCompatDialogFragment(), TaggedMarker {

    /**
     * Set by show. A dialog that the fragment manager recreates has no listener and reports
     * nothing.
     */
    var listener: T? = null

    /**
     * Starts as the opposite of the constructor's cancelable flag; JvmField makes it a plain
     * public field for Java.
     */
    @JvmField
    var preventDialogClose: Boolean = !cancelable

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var viewBindingValue: VB? = null

    /**
     * The JvmName avoids a clash with getBinding(); both accessors throw outside the view's
     * lifetime.
     */
    @get:JvmName("bindingValue")
    val binding: VB
        get() = requireBinding()

    fun getBinding(): VB = requireBinding()

    fun requireBinding(): VB =
        viewBindingValue ?: throw IllegalStateException("${getTAG()}: no binding outside the view's lifetime")

    override fun getTAG(): String = W1.r(this)

    /**
     * The chain ends in null from inflateBinding, so a subclass must override one step, or
     * onCreateView throws.
     */
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? =
        onCreateBinding(inflater, container)

    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? =
        inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? = null

    /**
     * The view that closes the dialog, if it has one.
     */
    open fun getDismissView(): View? = null

    open fun getHeaderView(): View? = null

    /**
     * The view that takes focus when the dialog is shown.
     */
    open val defaultFocusView: View?
        get() = null

    open val titleResId: Int
        get() = -1

    open val subtitleResId: Int
        get() = -1

    /**
     * Dialog style (DialogFragment.STYLE_*), negative for the default.
     */
    open fun getFirstResId(): Int = -1

    /**
     * Dialog theme, negative for the default.
     */
    open fun getSecondResId(): Int = -1

    /**
     * These read getFirstResId and getSecondResId unless a subclass overrides them directly.
     */
    open fun getStyleRes(): Int = getFirstResId()

    open fun getThemeRes(): Int = getSecondResId()

    open fun onInit(savedInstanceState: Bundle?) {}

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = getStyleRes()
        // Only a non-negative style leads to setStyle. The theme is clamped to 0, which
        // DialogFragment reads as the style's default theme: style 0 with theme -1 becomes
        // setStyle(0, 0).
        if (style >= 0) {
            setStyle(style, getThemeRes().coerceAtLeast(0))
        }
        // Set before the dialog exists, so DialogFragment applies it to back presses.
        isCancelable = cancelable
        // onInit runs after the style and the cancel flag are set, and before any view exists.
        onInit(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BackAwareDialog(this, requireActivity(), theme).apply {
            // Outside taps follow the same flag as the back key.
            setCanceledOnTouchOutside(cancelable)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST")
        val created = createViewBinding(inflater, container) as VB?
            ?: throw IllegalStateException("${getTAG()}: no view binding")
        viewBindingValue = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set before initView, so a subclass can replace it there.
        getDismissView()?.setOnClickListener(ViewClickDispatcher(1, this))
        initView(view, savedInstanceState)
        // Focus is requested after initView, so the view has already been set up.
        defaultFocusView?.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so these window settings override what the theme gives.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(if (bottomSheet) Gravity.BOTTOM else Gravity.CENTER)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the old view tree; a later binding read throws.
        viewBindingValue = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal is reported, whatever closed the dialog.
        listener?.onTypeRequested(type)
    }

    /**
     * Cancels the dialog as the back key would.
     */
    fun vCancel() {
        // Dialog.cancel() goes on to dismiss the dialog, so onDismiss runs and reports to the
        // listener.
        dialog?.cancel()
    }

    /**
     * Closes the dialog without reporting a result.
     */
    fun closeDialog() {
        dismissAllowingStateLoss()
    }

    fun setArgs(args: Bundle?) {
        // Fragment.setArguments throws once the fragment's state is saved, so this must run before
        // show.
        arguments = args
    }

    /**
     * Adds the dialog through the owner's transaction; the owner becomes its listener.
     */
    fun show(parent: TypedDialogOwner, transaction: FragmentTransaction) {
        @Suppress("UNCHECKED_CAST")
        listener = parent as T
        // Tagged with the type name, the same tag scheme as the bottom-sheet base.
        transaction.add(this, type.name)
        // Does not throw after onSaveInstanceState, but the add can then be lost.
        transaction.commitAllowingStateLoss()
    }

    fun showDialog(parent: TypedDialogOwner, transaction: FragmentTransaction) = show(parent, transaction)

    fun show(parent: TypedDialogOwner, manager: FragmentManager) = show(parent, manager.beginTransaction())

    fun showDialog(parent: TypedDialogOwner, manager: FragmentManager) = show(parent, manager.beginTransaction())
}
