/*
 * Base class for bottom sheets. It holds the view binding for the view's lifetime and tracks open
 * sheets by type name in one shared set. show stores the owner as listener, records the tag,
 * commits the add and calls the owner back. onDismiss removes the tag and, unless closeWithResult
 * ran first, tells the listener the sheet closed without a result. Cancelability is fixed by the
 * constructor and applied in onCreate.
 */
package code.ui.dialogs._base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import code.utils.interfaces.DialogController
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TypeListener
import code.utils.interfaces.TypedDialogOwner
import com.google.android.gms.internal.measurement.W1
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets. The owner that shows a sheet becomes its listener (T); it is
 * told through onDialogAction when the sheet is shown and through onTypeRequested when it is gone
 * without a result.
 * A sheet that is not cancelable can't be swiped, tapped or backed away and has no drag handle.
 *
 * The binding comes from whichever of createBinding, inflateBinding, createViewBinding or
 * onCreateViewBinding the subclass overrides. The view is set up by onViewCreated, or by initView
 * and setupViews when onViewCreated is not overridden.
 */
abstract class BaseBottomSheetDialog<T : TypedDialogOwner, VB : ViewBinding>(
    val dialogType: DialogType,
    private val cancelableByUser: Boolean
) : BottomSheetDialogFragment(), DialogController, TaggedMarker {

    /**
     * Set only by show. A sheet that the fragment manager recreates without show has no listener
     * and reports nothing.
     */
    var listener: T? = null

    /**
     * Starts from cancelableByUser; JvmField exposes it to Java as a plain public field.
     */
    @JvmField
    var closeOnBackPress: Boolean = cancelableByUser

    val withHandle: Boolean
        get() = cancelableByUser

    /**
     * Tag of the sheet in the fragment manager and in [openDialogs].
     */
    val dialogTag: String
        get() = dialogType.name

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var viewBindingValue: VB? = null

    /**
     * closeWithResult sets this just before dismissing, so onDismiss skips the no-result callback.
     * Nothing here resets it, so an instance skips that callback from then on.
     */
    private var resultReported = false

    /**
     * The JvmName avoids a clash with getBinding(). Every binding accessor goes through
     * requireBinding and throws outside the view's lifetime.
     */
    @get:JvmName("bindingValue")
    val binding: VB
        get() = requireBinding()

    val viewBinding: VB
        get() = requireBinding()

    fun getBinding(): VB = requireBinding()

    fun requireBinding(): VB =
        viewBindingValue ?: throw IllegalStateException("${getTAG()}: no binding outside the view's lifetime")

    val bottomSheetDialog: BottomSheetDialog?
        get() = dialog as? BottomSheetDialog

    /**
     * The JvmName avoids a clash with getBehavior(). The value is null until the dialog exists, or
     * when the dialog is not a BottomSheetDialog.
     */
    @get:JvmName("behaviorOrNull")
    val behavior: BottomSheetBehavior<FrameLayout>?
        get() = bottomSheetDialog?.behavior

    fun getBehavior(): BottomSheetBehavior<FrameLayout>? = bottomSheetDialog?.behavior

    /**
     * Like requireContext, this throws while the sheet is not attached.
     */
    val ctx: Context
        get() = requireContext()

    fun getDialogContext(): Context = requireContext()

    @get:JvmName("tagName")
    val TAG: String
        get() = getTAG()

    override fun getTAG(): String = W1.r(this)

    override fun getType(): DialogType = dialogType

    /**
     * False before the dialog is created and after it is gone.
     */
    override fun isShowing(): Boolean = dialog?.isShowing == true

    /**
     * The chain createBinding → inflateBinding → createViewBinding → onCreateViewBinding ends in
     * null. A subclass must override one of them, or onCreateView throws.
     */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? =
        inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? =
        createViewBinding(inflater, container)

    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? =
        onCreateViewBinding(inflater, container)

    open fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? = null

    /**
     * The button that closes the sheet, if it has one.
     */
    open fun getCancelButton(): View? = null

    /**
     * The view that takes focus when the sheet is ready.
     */
    open fun getInitialFocusView(): View? = null

    open fun getExtraView(): View? = null

    open val headerView: View?
        get() = null

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    open fun setupViews(view: View, savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the dialog is created, so the flag covers back presses and outside taps
        // from the start.
        isCancelable = cancelableByUser
    }

    /**
     * The dialog receives this fragment and the activity, with the fragment's theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BackAwareBottomSheetDialog(this, requireActivity(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast is unchecked and the generic type is erased, so a binding of the wrong class
        // fails only where it is used. Null means no override supplied a binding.
        @Suppress("UNCHECKED_CAST")
        val created = createBinding(inflater, container) as VB?
            ?: throw IllegalStateException("${getTAG()}: no view binding")
        viewBindingValue = created
        // Set before onViewCreated, so a subclass can replace this click listener in initView.
        getCancelButton()?.setOnClickListener { closeSheet() }
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs initView, then setupViews, then onDialogReady. A subclass that overrides
        // onViewCreated without calling super skips all three.
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        setupViews(view, savedInstanceState)
        onDialogReady()
    }

    /**
     * Focuses the initial view and lets a sheet taller than most of the screen open fully.
     */
    open fun onDialogReady() {
        getInitialFocusView()?.requestFocus()
        // ExpandOnLayoutListener receives this sheet and 0.8, the fraction that the comment above
        // calls most of the screen. The cast drops the generic types to match the listener.
        @Suppress("UNCHECKED_CAST")
        requireBinding().root.viewTreeObserver.addOnGlobalLayoutListener(
            ExpandOnLayoutListener(this as BaseBottomSheetDialog<TypedDialogOwner, ViewBinding>, 0.8)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the old view tree; a later binding read throws.
        viewBindingValue = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, with or without a result, so shouldSkipShow returns false again
        // for this type.
        openDialogs.remove(dialogTag)
        // Dismissals by cancel, back, closeSheet or closeDialog arrive here without a result and
        // notify the owner.
        if (!resultReported) listener?.onTypeRequested(dialogType)
    }

    /**
     * Closed by its cancel button.
     */
    open fun closeSheet() {
        dismissAllowingStateLoss()
    }

    /**
     * Closed by the back key.
     */
    fun close() {
        // Goes through onBackPressed, so a subclass that overrides back handling also changes
        // this.
        onBackPressed()
    }

    open fun onBackPressed() {
        vCancel()
    }

    /**
     * Cancels the sheet as a swipe or a tap outside would.
     */
    fun vCancel() {
        // Dialog.cancel() also dismisses, so onDismiss follows and reports no result unless one
        // was already reported.
        dialog?.cancel()
    }

    /**
     * Closes the sheet without reporting a result.
     */
    fun closeDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * Reports the sheet's action to a listener that takes dialog results, then closes it.
     */
    fun closeWithResult() {
        // Set before the dismissal, because onDismiss reads it.
        resultReported = true
        (listener as? TypeListener)?.onTypeRemoved(dialogType)
        closeDialog()
    }

    fun hideKeyboard(view: View) {
        // Uses the window token of the given view, so that view must be attached.
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun setArgs(args: Bundle?) {
        // Fragment.setArguments throws once the fragment's state is saved, so this must run before
        // show.
        arguments = args
    }

    /**
     * True while a sheet of the same type is already open.
     */
    fun shouldSkipShow(): Boolean = openDialogs.contains(dialogTag)

    /**
     * Adds the sheet through the owner's transaction; the owner becomes its listener.
     */
    fun show(parent: TypedDialogOwner, transaction: FragmentTransaction) {
        @Suppress("UNCHECKED_CAST")
        listener = parent as T
        // show does not check shouldSkipShow itself. The tag is recorded before the commit, so
        // shouldSkipShow returns true at once, before the fragment is attached.
        openDialogs.add(dialogTag)
        transaction.add(this, dialogTag)
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but the add can then
        // be lost.
        transaction.commitAllowingStateLoss()
        // The owner is called at once, before the committed add has actually run.
        parent.onDialogAction(this)
    }

    fun showDialog(parent: TypedDialogOwner, transaction: FragmentTransaction) = show(parent, transaction)

    fun show(parent: TypedDialogOwner, manager: FragmentManager) = show(parent, manager.beginTransaction())

    fun showDialog(parent: TypedDialogOwner, manager: FragmentManager) = show(parent, manager.beginTransaction())

    /**
     * Opens the sheet fully.
     */
    fun showDialog() {
        // Has no effect until the dialog exists, because behavior is null before then.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        /**
         * Tags of the sheets now open.
         */
        val openDialogs: MutableSet<String> = HashSet()

        // Kotlin hides the member getBinding()/getBehavior() from subclasses reached through a Java
        // base (FileManagerBaseDialog); these stand in for them there.
        fun <VB : ViewBinding> BaseBottomSheetDialog<*, VB>.getBinding(): VB = requireBinding()

        fun BaseBottomSheetDialog<*, *>.getBehavior(): BottomSheetBehavior<FrameLayout>? = bottomSheetDialog?.behavior
    }
}
