/*
 * Shows a bottom sheet of file actions for the current selection. initContent gets the
 * BottomSheetBehavior, installs the callback, starts the sheet hidden and sends the action buttons
 * to onActionClick. onAttachedToWindow adds a hidden FileDetailsFragment once, and
 * setSelectedFiles adapts the title, visible views and heights to one file or several.
 * setSelectedFiles and the sheet callback share collapsePending, which reports the collapsed
 * height once when the sheet appears and reports onClose with height 0 once when it hides.
 * isOpened, hideSheet and setSelectedFiles read the lateinit bottomSheetBehavior, so initContent
 * must run first.
 */
package code.ui.widget.file_manager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileItem
import code.data.FileMenuAction
import code.databinding.ViewSelectedFileItemActionMenuBinding
import code.ui.widget.BindingCoordinatorLayout
import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout
import code.ui.widget.dialogs.FileDetailsFragment
import code.utils.FileSizeHelper
import code.utils.extensions.setGone
import code.utils.extensions.setVisible
import code.utils.tools.Tools
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.math.RoundingMode

class SelectedFileItemActionMenuView(
    ctx: Context,
    set: AttributeSet?,
) : BindingCoordinatorLayout<ViewSelectedFileItemActionMenuBinding>(
    ctx, set, 0
) {

    private val expandableLayout: ExpandableBottomSheetDialogLayout get() = layout.bottomSheetLayoutView

    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Counts every state except hidden as opened, including dragging and settling.
     */
    val isOpened: Boolean
        get() = bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN
    private var selectedFiles: List<FileItem>? = null

    private var detailsFragment: FileDetailsFragment? = null

    /**
     * Holds the last rounded drag offset, so applyDragProgress runs only when the offset moves to
     * a new hundredth.
     */
    private var lastSlideOffset = 0f
    /**
     * Becomes true at the first visible state after a hide, so each show and hide cycle notifies
     * listeners only once.
     */
    private var collapsePending = false

    /**
     * Uses the behavior's peek height for a single file and the fixed multi-file sheet height
     * otherwise.
     */
    private var collapsedHeight: Int = 0

    var onClose: (() -> Unit)? = null
    var onCollapsedHeightChange: ((Int) -> Unit)? = null
    var onActionClick: ((FileMenuAction) -> Unit)? = null

    init {
        inflateBinding(SelectedFileItemActionMenuInflater.INSTANCE, null)
    }

    private fun BottomSheetBehavior<ConstraintLayout>.setBottomSheetCallback() =
        setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {
                // Offsets below 0 occur between the collapsed and hidden states, and they keep the
                // fade view fully opaque.
                if (slideOffset in 0.0..1.0) {
                    // Rounds away from zero to two places. For example, 0.121 and 0.129 both
                    // become 0.13, so the second call is skipped.
                    val offset = slideOffset.toBigDecimal().setScale(2, RoundingMode.UP)
                        .toFloat()
                    if (offset != lastSlideOffset) {
                        expandableLayout.applyDragProgress(view, offset)
                        lastSlideOffset = offset
                    }
                    // Uses the raw offset, so the fade goes from opaque when collapsed to
                    // transparent when fully expanded.
                    layout.detailsFadeView.alpha = 1f - slideOffset
                } else {
                    layout.detailsFadeView.alpha = 1f
                }
            }

            override fun onStateChanged(view: View, newState: Int) {
                Tools.Static.logI(TAG, "onStateChanged state: $newState")
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_SETTLING,
                    BottomSheetBehavior.STATE_HALF_EXPANDED,
                    BottomSheetBehavior.STATE_EXPANDED,
                    BottomSheetBehavior.STATE_DRAGGING,
                    -> {
                        if (!collapsePending) {
                            onCollapsedHeightChange?.invoke(collapsedHeight)
                        }
                        collapsePending = true
                    }
                    // Acts only if the sheet had been shown. It clears the details, notifies
                    // listeners and reports height 0.
                    BottomSheetBehavior.STATE_HIDDEN -> if (collapsePending) {
                        detailsFragment?.setFileItem(null)
                        onClose?.invoke()
                        onCollapsedHeightChange?.invoke(0)
                        collapsePending = false
                    }
                }
                val isExpanded = newState == BottomSheetBehavior.STATE_EXPANDED
                val singleItem = selectedFiles?.size == 1
                when {
                    // Only a single-file selection may stay expanded and show its details without
                    // the divider and fade.
                    isExpanded && singleItem -> {
                        expandableLayout.setExpanded(true)
                        with(layout) {
                            topDividerView.setGone()
                            detailsFadeView.setGone()
                        }
                    }
                    isExpanded -> {
                        // A multi-file selection has no details to show, so an expanded state is
                        // pushed back to collapsed.
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    else -> {
                        expandableLayout.setExpanded(false)
                        with(layout) {
                            topDividerView.setVisible()
                            detailsFadeView.setVisible()
                        }
                    }
                }
            }
        })


    override fun initContent() {
        Tools.Static.logI(TAG, "initContent")
        with(layout) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
            bottomSheetBehavior.setBottomSheetCallback()
            // collapsePending is still false, so this initial hide does not fire onClose.
            hideSheet()
            shareActionView.setOnClickListener { onActionClick?.invoke(FileMenuAction.SHARE) }
            renameActionView.setOnClickListener { onActionClick?.invoke(FileMenuAction.RENAME) }
            deleteActionView.setOnClickListener { onActionClick?.invoke(FileMenuAction.DELETE) }
            copyActionView.setOnClickListener { onActionClick?.invoke(FileMenuAction.COPY) }
            // The move button sends REPLACE.
            moveActionView.setOnClickListener { onActionClick?.invoke(FileMenuAction.REPLACE) }
        }
    }

    fun hideSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Clearing the selection makes later expanded states count as multi-file, so they
        // collapse.
        selectedFiles = null
    }

    override fun onAttachedToWindow() {
        Tools.Static.logI(TAG, "onAttachedToWindow")
        super.onAttachedToWindow()
        // Adds the fragment only once per view instance. If no fragment or activity manager is
        // found, detailsFragment stays null and later calls to it are skipped.
        if (detailsFragment == null) {
            // Prefer the hosting fragment's manager, fall back to the activity's one
            val fragmentManager: FragmentManager? = try {
                // findFragment throws IllegalStateException when this view is not inside a
                // fragment. The fallback unwraps the context chain until it reaches an Activity.
                FragmentManager.findFragment<Fragment>(this).childFragmentManager
            } catch (e: IllegalStateException) {
                var hostContext = context
                while (hostContext is ContextWrapper && hostContext !is Activity) {
                    hostContext = hostContext.baseContext
                }
                (hostContext as? AppCompatActivity)?.supportFragmentManager
            }
            fragmentManager?.commit {
                setReorderingAllowed(true)
                // The fragment is assigned while the transaction is built, so detailsFragment is
                // non-null at once even though the commit runs asynchronously.
                detailsFragment = (FileDetailsFragment()).apply {
                    setHidden(true)
                }
                add(layout.fileDetailsContainer.id, detailsFragment!!)
            }
        }
    }

    fun setSelectedFiles(list: List<FileItem>) {
        this.selectedFiles = list
        layout.run {
            bottomSheetLayoutView.run {
                // An empty list takes the multi-file path with a count of 0, and first() is
                // reached only when the size is 1.
                title = if (list.size == 1) {
                    list.first().name
                } else {
                    FileSizeHelper.getStringFormatted(R.string.selected_n_files_value, list.size)
                }
                cancelView.setOnClickListener { hideSheet() }
            }
            if (list.size == 1) {
                fileDetailsContainer.setVisible()
                detailsFadeView.setVisible()
                infoDividerView.setVisible()
                renameActionView.setVisible()
                bottomSheetView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                detailsFragment?.setFileItem(list.first())
                collapsedHeight = bottomSheetBehavior.peekHeight
            } else {
                fileDetailsContainer.setGone()
                detailsFadeView.setGone()
                infoDividerView.setGone()
                renameActionView.setGone()
                val height = resources.getDimensionPixelOffset(
                    R.dimen.selected_file_menu_bottom_sheet_multiple_menu_height
                )
                collapsedHeight = height
                bottomSheetView.layoutParams.height = height
                Tools.Static.logI(TAG, "height - $height / peek height - ${bottomSheetBehavior.peekHeight} / expanded offset - ${bottomSheetBehavior.expandedOffset}")
            }
            // Share is hidden if any selected item is a folder.
            if (list.any { it.type == FileItem.Type.FOLDER }) {
                shareActionView.setGone()
            } else {
                shareActionView.setVisible()
            }
        }
        // Updates the sheet only if it is already showing. It returns to collapsed and reports the
        // new height, because switching between one file and several changes it. A hidden sheet is
        // not opened here.
        if (collapsePending) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            onCollapsedHeightChange?.invoke(collapsedHeight)
        }
    }
}
