/*
 * Base fragment for both notifications blocker tabs. Subclasses supply the binding, the buttons
 * and the three panels; this class switches among the panels and fills the list. showPanel keeps
 * exactly one of the list, the disabled-section panel and the permission panel visible. The
 * presenter chooses which by calling showNoPermission, showEmpty or showItems, and button taps,
 * pull-to-refresh and dialog choices go back to it. presenter must be set by inject, run from
 * attachPresenter, before any of these callbacks touch it.
 */
package code.ui.main_protection.notifications_blocker._base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import code.data.NotificationHistoryGroupModel
import code.data.NotificationsBlockerInfoModel
import code.data.OptionsMenuItem
import code.list.holder.BindingViewHolder
import code.list.item.NotificationsBlockerInfoItem
import code.list.item.NotificationsBlockerItem
import code.list.item.ObjectListItem
import code.ui._base.BaseListFragment
import code.ui._base.IPresenter
import code.ui.main_protection.notifications_blocker._self.ActionNotificationsBlockerFragmentToNotificationsHistoryDetailsFragment
import code.ui.main_protection.notifications_blocker._self.ActionNotificationsBlockerToClearLastNotificationsFragment
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypedItemsDialogListener

/**
 * A tab of the notifications blocker: the list with an info panel on top, or in its place the
 * panel that turns the section on or the one that asks for notification access.
 */
abstract class BaseNotificationsFragment<P : BaseNotificationsListPresenter<NotificationsBlockerBaseView>, VB : ViewBinding> :
    BaseListFragment<VB, BindingViewHolder<Any>, ObjectListItem<*>>(), NotificationsBlockerBaseView {

    /**
     * Assigned by the subclass in inject; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: P

    /** Text of the info panel above the list. */
    abstract val infoText: String

    /** Message shown once the section is turned on. */
    abstract val afterEnableInfoRes: Int

    /**
     * Created once, so infoText is read on first use. The same item is reused across updates, with
     * only its hidden flag changed.
     */
    private val infoItem by lazy { NotificationsBlockerInfoItem(NotificationsBlockerInfoModel(infoText)) }

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun newFragmentTransaction(): FragmentTransaction

    /** Attaches this view to the presenter built by injectDependencies. */
    abstract fun inject()

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

    abstract fun getEnableSectionButton(): AppCompatButton

    abstract fun getPermissionButton(): AppCompatButton

    abstract fun getDisabledSectionView(): View

    abstract fun getItemsView(): SwipeRefreshLayout

    abstract fun getNeedPermissionsView(): View

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        createViewBinding(inflater, container)

    override fun swipeRefresh(): SwipeRefreshLayout = getSwipeRefreshLayout()

    override fun getPresenter(): IPresenter = presenter

    override fun attachPresenter() = inject()

    override fun setupLayout() {
        getEnableSectionButton().setOnClickListener {
            // enableSection also refreshes the screen, and the confirmation message follows
            // straight after.
            presenter.enableSection()
            showMessage(getString(afterEnableInfoRes))
        }
        getPermissionButton().setOnClickListener { presenter.requestNotificationAccess() }
    }

    override fun getTransaction(): FragmentTransaction = newFragmentTransaction()

    override fun onRefresh() {
        presenter.refresh()
    }

    override fun getFragment(): Fragment = this

    /** Shows one of the three panels: the list, the disabled section or the permission request. */
    private fun showPanel(list: Boolean, disabled: Boolean, noPermission: Boolean) {
        getItemsView().isVisible = list
        getDisabledSectionView().isVisible = disabled
        getNeedPermissionsView().isVisible = noPermission
    }

    override fun showEmpty() {
        hideLoading()
        showPanel(list = false, disabled = true, noPermission = false)
    }

    override fun showNoPermission() {
        hideLoading()
        showPanel(list = false, disabled = false, noPermission = true)
    }

    override fun setSwitchChecked(checked: Boolean) {
        // Unchecked falls back to the disabled panel through showEmpty, which also hides the
        // loading state.
        if (checked) showPanel(list = true, disabled = false, noPermission = false) else showEmpty()
    }

    override fun setLoading(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    override fun showLoading() {
        // Loading shows the list panel, so the refresh spinner sits on the visible list.
        showPanel(list = true, disabled = false, noPermission = false)
        delayShowProgress(0L)
    }

    override fun clearItems() {
        updateItems(emptyList())
    }

    override fun showError(message: String) {
        hideLoading()
        showMessage(message, true)
    }

    override fun showMessage(message: String) {
        showMessage(message, false)
    }

    /**
     * The info panel goes first while there is anything to list; its hidden flag follows
     * infoHidden.
     */
    override fun showItems(items: List<ObjectListItem<*>>, infoHidden: Boolean) {
        showPanel(list = true, disabled = false, noPermission = false)
        val list = ArrayList<ObjectListItem<*>>()
        // An empty result gives an empty list with no info panel, so the panel never shows on its
        // own.
        if (items.isNotEmpty()) {
            infoItem.model.isHidden = infoHidden
            list.add(infoItem)
            list.addAll(items)
        }
        updateItems(list)
    }

    /** position is the item's index in the presenter's list, which follows the info panel. */
    override fun updateItem(position: Int, item: NotificationsBlockerItem) {
        // One is added because the info panel takes the first row; presenter index 2 refreshes
        // adapter row 3. The item argument is not used.
        notifyItemUpdated(position + 1, false)
    }

    override fun openDetail(item: NotificationHistoryGroupModel) {
        navigate(ActionNotificationsBlockerFragmentToNotificationsHistoryDetailsFragment(item.appName, item.packageName, false))
    }

    override fun close() {
        navigate(ActionNotificationsBlockerToClearLastNotificationsFragment(false))
    }

    override fun isHandled(type: DialogType, id: Int, data: Any?): Boolean =
        presenter.onItemOptionSelected(type, id, data)

    override fun showItemsDialog(type: DialogType, itemsList: List<OptionsMenuItem>, tag: String, data: Any?) {
        TypedItemsDialogListener.Helper.showItemsDialog(this, type, data, tag, itemsList)
    }

    override fun onItemsConfirmed(tag: String, selected: List<Any?>, data: Any?) {}
}
