/*
 * Base for battery tab screens. Subclasses supply a status view, an empty view, an action button,
 * a scroll view and the presenter. The base then switches which of these are shown for loading,
 * updating and finished states. The action button asks the presenter to start the battery manager.
 */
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

abstract class BaseBatteryTabFragment<Presenter : BatteryBasePresenter<*>, VB : ViewBinding> :
    BaseFragment<VB>(), BatteryBaseView {
    abstract fun getStatusView(): ScanningStatusView

    abstract fun getEmptyView(): DummyWithImageView

    abstract fun getActionButton(): AppCompatButton
    abstract fun getScrollView(): NestedScrollView

    /**
     * The getter is renamed on the JVM so it does not clash with the getPresenter() override. The
     * property must be assigned before any use, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: Presenter

    override fun getPresenter(): Presenter = presenter

    override fun getFragment(): androidx.fragment.app.Fragment = this


    /**
     * While loading, only the scroll view stays visible.
     */
    override fun showLoading() {
        getEmptyView().setGone()
        getActionButton().setGone()
        getStatusView().setGone()
        getScrollView().setVisible()
    }

    /**
     * Each read begins a new transaction on the parent fragment manager, so a caller must commit
     * the instance it received.
     */
    override val fragmentTransaction: androidx.fragment.app.FragmentTransaction
        get() = parentFragmentManager.beginTransaction()

    /**
     * When finished, the empty view and action button are shown, and the scroll and status views
     * are hidden.
     */
    override fun finish() {
        getEmptyView().setVisible()
        getActionButton().setVisible()
        getScrollView().setGone()
        getStatusView().setGone()
    }

    /**
     * During an update, only the status view is shown.
     */
    override fun updateUi() {
        getStatusView().setVisible()

        getEmptyView().setGone()
        getActionButton().setGone()
        getScrollView().setGone()
    }

    override fun onFragmentViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // A click requires the presenter to actually be a BaseBatteryTabPresenter, because of the
        // cast below.
        getActionButton().setOnSingleClickListener {
            (presenter as BaseBatteryTabPresenter<*>)
                .startManagerBattery(PermissionLogic.BATTERY_MANAGER, null)
        }
    }
}
