package code.ui.main_optimization.battery._base

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

import code.ui._base.BaseFragment
import code.ui.widget.common.DummyWithImageView
import code.ui.widget.optimization.statusView.ScanningStatusView
import code.utils.extensions.gone
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.visible
import code.utils.permissions.PermissionType

/**
 * Tab with four views. Each state method sets all four, so nothing from the previous state stays
 * on screen.
 */
abstract class BaseBatteryTabFragment<Presenter : BatteryBasePresenter<*>, VB : ViewBinding> :
    BaseFragment<VB>(), BatteryBaseView {
    abstract val statusView: ScanningStatusView

    abstract val emptyView: DummyWithImageView

    abstract val actionButton: AppCompatButton
    abstract val scrollView: NestedScrollView

    override lateinit var presenter: Presenter

    /**
     * Loading shows only the scroll view.
     */
    override fun showLoading() {
        emptyView.gone()
        actionButton.gone()
        statusView.gone()
        scrollView.visible()
    }

    override fun getFragmentTransaction(): androidx.fragment.app.a =
        androidx.fragment.app.a(d6())

    /**
     * Finished shows the empty view and the action button.
     */
    override fun finish() {
        emptyView.visible()
        actionButton.visible()
        scrollView.gone()
        statusView.gone()
    }

    override fun updateUi() {
        statusView.visible()

        emptyView.gone()
        actionButton.gone()
        scrollView.gone()
    }

    override fun onFragmentViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // This cast throws ClassCastException on click unless the presenter is a
        // BaseBatteryTabPresenter at runtime.
        actionButton.setOnSingleClickListener {
            (presenter as BaseBatteryTabPresenter<*>)
                .startManagerBattery(PermissionType.BATTERY_MANAGER, null)
        }
    }
}
