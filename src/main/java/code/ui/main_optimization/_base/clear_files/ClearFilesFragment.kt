/*
 * Hosts the shared cleaning screen: it builds the FragmentClearFilesBinding from the
 * fragment_clear_files layout and gives the base optimization fragment each widget it asks for
 * through the getter overrides. The base class keeps the binding, and each getter reads it through
 * vb, so getters are only usable after inflateBinding has returned. The presenter pushes the
 * action button's label and selected state through onFileChecked, and the base class calls
 * buildFinishMessage to word the result once cleaning ends.
 */
package code.ui.main_optimization._base.clear_files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Y
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptimizationProcessStatus
import code.databinding.FragmentClearFilesBinding
import code.ui.main_optimization._base.optimization.BaseOptimizationFragment
import code.ui.main_optimization._base.optimization.OptimizationPresenter
import code.ui.widget._base.ActivatableStatusWidget
import code.ui.widget.EmptyDataView
import code.ui.widget.common.DummyWithImageView
import code.ui.widget.optimization.AdvancedOptimizationSwitchView
import code.ui.widget.optimization.OptimizationFinishedView
import code.ui.widget.optimization.statusView.AlmostFinishedStatusView
import code.ui.widget.optimization.statusView.CleaningStatusView
import code.ui.widget.optimization.statusView.ScanningStatusView
import code.utils.FileSizeHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

/**
 * The abstract cleaning screen, generic over the presenter that drives it, and also the
 * ClearFilesPresenter callback target that presenters call back into.
 */
abstract class ClearFilesFragment<Presenter : OptimizationPresenter<*>> :
    BaseOptimizationFragment<Presenter, FragmentClearFilesBinding>(),
    ClearFilesPresenter {

    override val titleResId: Int
        get() = R.string.cleaning

    /**
     * Reads the base class binding on every access and holds no copy, so it reflects whatever
     * binding is current.
     */
    private val vb: FragmentClearFilesBinding
        get() = binding

    override fun getAdvancedCleanView(): AdvancedOptimizationSwitchView? =
        vb.advancedCleanView

    override fun getAlmostFinishedView(): AlmostFinishedStatusView =
        vb.almostFinishedView

    override fun getAppBar(): AppBarLayout =
        vb.appBar

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The layout is inflated without attaching it to container. The parent fragment machinery
        // adds it later.
        val view: View = inflater.inflate(R.layout.fragment_clear_files, container, false)
        // every child view is required; the first one that is missing is reported by its id
        val missingId: Int = run {
            // Each lookup result is cast to its expected widget type. A null result ends the run
            // block early with that view's id, so missingId is only ever assigned when some view
            // is absent.
            val actionButton = Y.j(view, R.id.actionButton) as AppCompatButton?
                ?: return@run R.id.actionButton
            val advancedCleanView = Y.j(view, R.id.advancedCleanView) as AdvancedOptimizationSwitchView?
                ?: return@run R.id.advancedCleanView
            val almostFinishedView = Y.j(view, R.id.almostFinishedView) as AlmostFinishedStatusView?
                ?: return@run R.id.almostFinishedView
            val appBar = Y.j(view, R.id.appBar) as AppBarLayout?
                ?: return@run R.id.appBar
            val finishedView = Y.j(view, R.id.finishedView) as OptimizationFinishedView?
                ?: return@run R.id.finishedView
            val itemsView = Y.j(view, R.id.itemsView) as SwipeRefreshLayout?
                ?: return@run R.id.itemsView
            val list = Y.j(view, R.id.list) as RecyclerView?
                ?: return@run R.id.list
            val listContainer = Y.j(view, R.id.listContainer) as FrameLayout?
                ?: return@run R.id.listContainer
            val listNoData = Y.j(view, R.id.listNoData) as EmptyDataView?
                ?: return@run R.id.listNoData
            val needPermissionsView = Y.j(view, R.id.needPermissionsView) as DummyWithImageView?
                ?: return@run R.id.needPermissionsView
            val scanningView = Y.j(view, R.id.scanningView) as ScanningStatusView?
                ?: return@run R.id.scanningView
            val secondaryActionButton = Y.j(view, R.id.secondaryActionButton) as AppCompatButton?
                ?: return@run R.id.secondaryActionButton
            val statusView = Y.j(view, R.id.statusView) as CleaningStatusView?
                ?: return@run R.id.statusView
            val toolbar = Y.j(view, R.id.toolbar) as MaterialToolbar?
                ?: return@run R.id.toolbar
            // Because run is inline, this return leaves inflateBinding itself, so the throw below
            // runs only when a lookup returned null. The root is cast to ConstraintLayout, and a
            // different root type fails here with a ClassCastException.
            return FragmentClearFilesBinding(
                view as ConstraintLayout,
                actionButton,
                advancedCleanView,
                almostFinishedView,
                appBar,
                finishedView,
                itemsView,
                list,
                listContainer,
                listNoData,
                needPermissionsView,
                scanningView,
                secondaryActionButton,
                statusView,
                toolbar
            )
        }
        // Turns the numeric id into its full resource name so the exception message names the
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The presenter calls this with a ready-made label. The selected flag marks whether anything
     * is chosen, for example "clear with size" text with true, or plain "clear" with false.
     */
    override fun onFileChecked(sum: String, enabled: Boolean) {
        vb.actionButton.apply {
            text = sum
            isSelected = enabled
        }
    }

    override fun buildFinishMessage(status: OptimizationProcessStatus): String {
        // Only a positive cleaned size gets the message with the formatted amount. Zero, or any
        // non-positive value, falls back to the plain completion text.
        return if (status.realCleanedSize > 0) {
            getString(R.string.text_finish_cleaning_memory_progress, FileSizeHelper.formatSize(status.realCleanedSize))
        } else {
            getString(R.string.text_finish_cleaning_is_complete)
        }
    }

    override fun getFinishedView(): OptimizationFinishedView = vb.finishedView

    /**
     * This returns the same SwipeRefreshLayout as getRefreshLayout, so both roles share one
     * widget.
     */
    override fun getItemsView(): SwipeRefreshLayout = vb.itemsView

    override fun getNeedPermissionsView(): DummyWithImageView = vb.needPermissionsView

    override fun getScanningView(): ScanningStatusView = vb.scanningView

    override fun getSecondaryActionButton(): AppCompatButton = vb.secondaryActionButton

    override fun getStatusView(): ActivatableStatusWidget<*> = vb.statusView

    override fun getToolbar(): Toolbar = vb.toolbar

    override fun getEmptyDataView(): EmptyDataView = vb.listNoData

    override fun getRefreshLayout(): SwipeRefreshLayout = vb.itemsView

    override fun getListView(): RecyclerView = vb.list

    /**
     * The AppCompatButton from the binding is handed out as a plain Button, and it is the same
     * button whose text onFileChecked sets.
     */
    override fun getActionButton(): Button = vb.actionButton
}
