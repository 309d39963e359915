/*
 * Runs the smart control panel screen, which a presenter drives. The presenter is built from the
 * injected component, attached in setupLayout, and then calls back through the view methods. Those
 * methods toggle the info view, open the options dialog, draw a panel preview from a RemoteViews
 * layout and ask for confirmation. Dialog callbacks for the type at ordinal 23 change the switch,
 * overlay and content dimming through setProgressVisible. contentViews must be filled in
 * onFragmentViewCreated before any dimming reaches the content.
 */
package code.ui.main_more.smart_control_panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews

import androidx.fragment.app.FragmentTransaction

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptionsMenuItem
import code.databinding.FragmentSmartControlPanelBinding
import code.di.TaskFactory
import code.ui._base.BaseFragment
import code.ui.dialogs.ConfirmationDialog
import code.ui.dialogs.OptionsMenuDialog
import code.utils.AppState.AppProvider
import code.utils.FileSizeHelper as ResHelper
import code.utils.interfaces.TypeListener
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypedItemsDialogListener

import java.util.Locale

class SmartControlPanelFragment : BaseFragment<FragmentSmartControlPanelBinding>(), SmartControlPanelView,
    TypedItemsDialogListener, TypeListener {

    //region ------------------------------- FIELDS -------------------------------------------------------------------

    @get:JvmName("presenterRef")
    lateinit var presenter: SmartControlPanelPresenter

    /**
     * The JVM getter of the property is renamed to presenterRef, so it does not clash with this
     * override; reading it before setupComponent assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun getPresenter(): SmartControlPanelPresenter = presenter

    //endregion ---------------------------------------------------------------------------------------------------------

    //region ------------------------------- VARIABLES -------------------------------------------------------------------

    private val contentViews = mutableListOf<View>()

    //endregion ---------------------------------------------------------------------------------------------------------

    //region ------------------------------- METHODS -------------------------------------------------------------------

    override fun getTransaction(): FragmentTransaction {
        // Each call starts a new transaction on the child fragment manager, so whatever is
        // committed through it belongs to this fragment.
        return childFragmentManager.beginTransaction()
    }

    /**
     * Every result, whatever its type, is passed to the presenter as a permission result, and data
     * is ignored; returning true always marks it handled.
     */
    override fun isHandled(type: DialogType, requestCode: Int, data: Any?): Boolean {
        presenter.onPermissionResult(type, requestCode)
        return true
    }

    //endregion ---------------------------------------------------------------------------------------------------------

    //region ------------------------------- BASE FUNCTIONS -------------------------------------------------------------------

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSmartControlPanelBinding.inflate(inflater, container, false)

    /**
     * The match is by ordinal, so reordering the DialogType enum changes which type turns progress
     * on here; all other types fall back to the base handling.
     */
    override fun onTypeRequested(type: DialogType) {
        when (type) {
            DialogType.values()[23] -> {
                setProgressVisible(true)
            }
            else -> {
                super.onTypeRequested(type)
            }
        }
    }

    /**
     * Unlike onTypeRequested, this ignores other types instead of passing them to the base class.
     */
    override fun onTypeAdded(type: DialogType) {
        when (type) {
            DialogType.values()[23] -> {
                setProgressVisible(true)
            }
            else -> {}
        }
    }

    override fun getToolbar() = binding.toolbar

    override fun onFragmentViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // The options menu action asks the presenter to reload its state.
        setupOptionsMenu {
            presenter.onRefresh()
        }

        binding.apply {
            // Hiding the info view turns smart mode on through the presenter.
            infoView.onHideClickListener = {
                presenter.setSmartEnabled(true)
            }

            // Only setProgressVisible reads these views, setting their alpha.
            contentViews.apply {
                add(rlContentClear)
                add(rlContentRunningApps)
                add(rlContentBattery)
                add(rlContentAntivirus)
                add(rlContentVpn)
            }
        }
    }

    override fun setupLayout() {
        presenter.attachView(this)
    }

    override fun setupComponent(component: TaskFactory) {
        // The presenter takes its data source from the app component's provider, fetched once
        // here.
        presenter = SmartControlPanelPresenterImpl(component.appComponent.smartControlPanelProvider.get())
    }

    //endregion ---------------------------------------------------------------------------------------------------------

    //region ------------------------------- OVERRIDDEN FUNCTIONS -------------------------------------------------------------------

    override fun setEnabledState(enabled: Boolean) {
        // The info view is hidden while the panel is enabled and shown while it is disabled.
        binding.infoView.hidden = enabled
    }

    override fun showItems(
        title: String,
        items: List<OptionsMenuItem>
    ) {
        OptionsMenuDialog.show(
            this,
            DialogType.SMART_CONTROL_PANEL_MENU,
            null,
            title,
            items
        )
    }

    override fun onTypeRemoved(type: DialogType) {
        when (type) {
            DialogType.values()[23] -> {
                // The presenter's sensor is turned off before the progress state is cleared.
                presenter.setSensorEnabled(false)
                setProgressVisible(false)
            }
            else -> {}
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.apply {
            switcherSmartPanelView.apply {
                // The listener is swapped for a no-op before setChecked, so the change made here
                // does not call setAutoMode; the real listener is attached again afterwards.
                setOnCheckedChangeListener {}
                setChecked(visible)
                setOnCheckedChangeListener { checked ->
                    presenter.setAutoMode(checked)
                }
            }
            activity?.invalidateOptionsMenu()
            // With visible=false the overlay is shown and each content view drops to alpha 0.3;
            // with visible=true the overlay is gone and alpha is 1.0.
            vOverlay.visibility = if (!visible) View.VISIBLE else View.GONE
            contentViews.forEach {
                it.alpha = if (visible) 1.0f else 0.3f
            }
        }
    }

    override fun showEmptyState() {
        val application = AppProvider.app
        binding.apply {
            // The old preview is removed first so repeated calls do not stack copies.
            smartPanelContainer.removeAllViews()
            // The notification layout is inflated by package name, and its five labels are filled
            // from string resources.
            val notificationLayout = RemoteViews(
                "antivirus.virus.cleaner.clean.vpn.booster",
                R.layout.notification_content_smart_panel
            ).apply {
                setTextViewText(R.id.tvClear, ResHelper.getString(R.string.cleaning))
                setTextViewText(
                    R.id.tvRunningApps,
                    ResHelper.getString(R.string.running_apps_smart_panel_notification_title)
                )
                setTextViewText(R.id.tvBattery, ResHelper.getString(R.string.battery))
                setTextViewText(R.id.tvAntivirus, ResHelper.getString(R.string.antivirus))
                setTextViewText(R.id.tvVpn, ResHelper.getString(R.string.vpn))
            }
            // RemoteViews.apply inflates the layout into a real view, using the container as
            // parent, before it is added.
            val view = notificationLayout.apply(application, smartPanelContainer)
            smartPanelContainer.addView(view)
            smartPanelContainer.invalidate()
        }
    }

    override fun showError() {
        // Only the first character is capitalised with the default locale, so "attention" becomes
        // "Attention" and the rest is unchanged.
        val prefix = getString(R.string.attention).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        ConfirmationDialog.show(
            this,
            DialogType.SCP_FRAGMENT_CONFIRMATION_DISABLE,
            prefix,
            getString(R.string.text_confirmation_disable_real_time_protection_dialog),
            requireContext().getString(R.string.proceed),
            getString(R.string.cancel),
            false
        )
    }

    //endregion ---------------------------------------------------------------------------------------------------------

}
