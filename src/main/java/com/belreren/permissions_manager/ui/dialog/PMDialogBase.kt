/*
 * Gives every permissions-library dialog a shared bottom-sheet lifecycle. Attaching finds the host
 * and hands it to setCallback; view creation restores the expanded flag, titles the layout, wires
 * its cancel view and keeps the layout's expanded look in step with the sheet before calling
 * bindContent. The expanded flag survives recreation through the saved state.
 */
package com.belreren.permissions_manager.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom-sheet dialog of the permissions library. Subclasses give the layout, the
 * ExpandableBottomSheetDialogLayout in it and its title, and bind their views in bindContent. The
 * host (the parent fragment or the activity) is kept as callback while the dialog is attached.
 */
abstract class PMDialogBase<T : PMDialogFragmentHost> : BottomSheetDialogFragment() {

    abstract val rootLayout: ExpandableBottomSheetDialogLayout?

    abstract val title: String

    abstract val layoutRes: Int

    abstract fun getTAG(): String

    /**
     * The JVM name is changed because the property's default getter, getTAG, would clash with the
     * abstract getTAG() function.
     */
    @get:JvmName("tagName")
    val TAG: String
        get() = getTAG()

    @JvmField
    var rootView: View? = null

    /** Whether the sheet opened expanded (set when it is sized to its content). */
    @JvmField
    var expanded: Boolean = false

    @JvmField
    var cancelable: Boolean = true

    /**
     * The setter is renamed since its default JVM name, setCallback, would clash with the abstract
     * setCallback(T).
     */
    @set:JvmName("assignCallback")
    var callback: T? = null

    abstract fun bindContent(view: View, savedInstanceState: Bundle?)

    /** Called with the host when the dialog attaches to it. */
    abstract fun setCallback(callback: T)

    /** Called with the host when the dialog detaches from it. */
    abstract fun removeCallback(callback: T)

    /**
     * Narrows the framework dialog to BottomSheetDialog; any other dialog type, or none yet, gives
     * null.
     */
    override fun getDialog(): BottomSheetDialog? = super.getDialog() as? BottomSheetDialog

    fun getBottomSheetDialog(): BottomSheetDialog? = dialog

    fun getBehavior(): BottomSheetBehavior<FrameLayout>? = dialog?.behavior

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? PMDialogFragmentHost ?: activity as? PMDialogFragmentHost)?.let {
            callback = it as T
            setCallback(it)
        }
    }

    override fun onDetach() {
        // removeCallback runs before the field is cleared, so the subclass still receives the host
        // it was attached to.
        callback?.let { removeCallback(it) }
        callback = null
        super.onDetach()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        PermissionBottomSheetDialog(requireContext(), this as PMDialogBase<PMDialogFragmentHost>, theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false).also { rootView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // restoreState runs before the sheet listener and bindContent, so both start from the
        // restored expanded flag.
        restoreState(savedInstanceState)
        rootLayout?.title = title
        rootLayout?.cancelView?.setOnClickListener { dialog?.cancel() }
        getBehavior()?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any state other than fully expanded, such as collapsed, dragging or settling,
                // clears the flag.
                expanded = newState == BottomSheetBehavior.STATE_EXPANDED
                rootLayout?.setExpanded(expanded)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Bottom sheets report negative offsets while moving below their peek height, so
                // the offset is clamped to 0..1 before driving the animation: -0.4 becomes 0,
                // while 0.7 stays.
                rootLayout?.let { it.animateExpansion(it, slideOffset.coerceIn(0f, 1f)) }
            }
        })
        bindContent(view, savedInstanceState)
    }

    /**
     * Ends binding: once laid out, the sheet is sized to its title and content (70% of the screen
     * height opens it expanded).
     */
    fun finishContentSetup() {
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(
            @Suppress("UNCHECKED_CAST")
            BottomSheetLayoutListener(this as PMDialogBase<PMDialogFragmentHost>, 70)
        )
    }

    open fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A saved bundle without EXPANDED keeps the current value.
            expanded = savedInstanceState.getBoolean("EXPANDED", expanded)
            rootLayout?.setExpanded(expanded)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("EXPANDED", expanded)
    }
}
