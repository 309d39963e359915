package code.ui.main_optimization.battery._base

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

import code.ui._base.BaseFragment
import code.ui.widget.common.DummyWithImageView
import code.ui.widget.optimization.statusView.ScanningStatusView
import code.utils.extensions.setGone
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setVisible
import code.utils.permissions.PermissionLogic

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
        emptyView.setGone()
        actionButton.setGone()
        statusView.setGone()
        scrollView.setVisible()
    }

    override fun getFragmentTransaction(): androidx.fragment.app.FragmentTransaction =
        parentFragmentManager.beginTransaction()

    /**
     * Finished shows the empty view and the action button.
     */
    override fun finish() {
        emptyView.setVisible()
        actionButton.setVisible()
        scrollView.setGone()
        statusView.setGone()
    }

    override fun updateUi() {
        statusView.setVisible()

        emptyView.setGone()
        actionButton.setGone()
        scrollView.setGone()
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
                .startManagerBattery(PermissionLogic.BATTERY_MANAGER, null)
        }
    }
}
