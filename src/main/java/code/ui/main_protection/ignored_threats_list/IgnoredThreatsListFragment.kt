/*
 * Shows the list of ignored threats and routes the user's taps on it to the presenter or to
 * dialogs. The presenter pushes rows through showThreats, updateItem, setLoading and the refresh
 * methods, and this fragment puts one shared info row above the threat rows. Taps come in through
 * onItemClick. The details, restore and search actions are picked by the threat's concrete class.
 * A search runs in two steps: the threat name is stored when the confirm dialog opens, and it is
 * read back when onTypeRemoved fires for that dialog type.
 */
package code.ui.main_protection.ignored_threats_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Y
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ConfidentialityThreat
import code.data.OptionsMenuItem
import code.data.ThreatType
import code.data.VulnerabilityThreat
import code.data.database.antivirus.VirusThreatDB
import code.databinding.SwipeToolbarBinding
import code.di.TaskFactory
import code.list.item.ProtectionInfoItem
import code.list.item.ThreatIgnoredItem
import code.list.item.ThreatsListInfo
import code.list.item.ThreatsListItemModel
import code.list.item.ListItemMarker
import code.list.utils.ListAction
import code.list.view.divider.ListEdgeSpacingDecoration
import code.list.holder.BindingViewHolder
import code.ui._base.BaseListFragment
import code.ui.dialogs.UniversalFileDetailsDialog
import code.ui.dialogs.OptionsMenuDialog
import code.ui.dialogs.SimpleDialog
import code.ui.widget.EmptyDataView
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.interfaces.TypeListener
import code.utils.interfaces.DialogType
import code.utils.interfaces.TextChangeListener
import code.utils.tools.Tools
import code.utils.FileSizeHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

class IgnoredThreatsListFragment : BaseListFragment<SwipeToolbarBinding, BindingViewHolder<Any>, ListItemMarker>(),
	IgnoredThreatsListView, TypedItemsDialogListener, TextChangeListener, TypeListener {

	/**
	 * Renaming the generated getter stops the property's JVM getter from clashing with the
	 * explicit getPresenter() override below.
	 */
	@get:JvmName("presenterRef")
	lateinit var presenter: IgnoredThreatsListPresenter

	override fun getPresenter(): IgnoredThreatsListPresenter = presenter

	/**
	 * A single lazily built header row is reused for every list. showThreats and setLoading change
	 * its hidden flag in place.
	 */
	private val infoItem by lazy { ProtectionInfoItem(ThreatsListInfo(ThreatType.IGNORED.getInfo())) }

	private val navArgs by navArgs<IgnoredThreatsListFragmentArgs>()
	/**
	 * This is set only when the search dialog opens and is read later in onTypeRemoved, so it
	 * holds the last threat name offered for a search.
	 */
	private var selectedThreatName = ""

	override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onFragmentViewCreated(view, savedInstanceState)
		setupOptionsMenu { presenter.onLoad() }
		// The filter comes from the navigation arguments and defaults to IGNORED when the caller
		// passes no type.
		presenter.filterByType(navArgs.type)
	}

	override fun onSubtitleChanged(subtitle: String?) {}

	override fun onTitleChanged(title: String?) {}

	override fun showThreats(threats: List<ListItemMarker>, hideInfoItem: Boolean) {
		Tools.Static.logD(TAG, "showThreats: ${threats.size}")
		// An empty result drops the header row as well, so an empty list shows no info row and the
		// options menu is hidden.
		val list = if (threats.isEmpty()) {
			emptyList<ListItemMarker>()
		} else {
			infoItem.apply {
				(this.model as ThreatsListInfo).isHidden = hideInfoItem
			}
			// The header always sits at index 0, ahead of the threats. For example, 3 threats give
			// 4 rows.
			mutableListOf<ListItemMarker>(infoItem).apply {
				addAll(threats)
			}
		}

		//manage options menu
		setOptionMenuVisibility(list.isNotEmpty())
		Tools.Static.logD(TAG, "showThreats => items count: ${list.size}")

		updateItems(list)
	}

	override fun showEmpty() {
		Tools.Static.logD(TAG, "showEmpty: ")
		delayShowProgress(0L)
	}

	override fun updateItem(position: Int, payload: ThreatIgnoredItem?) {
		// The offset of one skips the header row at index 0, so presenter position 2 updates
		// adapter row 3.
		adapter?.notifyItemChanged(position + 1, payload)
	}

	override fun showSection(title: String?, options: List<OptionsMenuItem>) {
		OptionsMenuDialog.show(this, DialogType.IGNORE_THREATS_LIST_MENU, null, title, options)
	}

	override fun onTypeAdded(type: DialogType) {
		TypeListener.Helper.validateType(type)
	}

	override fun onTypeRemoved(type: DialogType) {
		when (type) {
			// This uses the name stored when the search dialog was shown. No other dialog type
			// does anything here.
			DialogType.IGNORE_THREAT_LIST_FRAGMENT_GOOGLE_SEARCH -> {
				selectedThreatName.let {
					Tools.Static.openGoogleSearch(this, it)
				}
			}
			else -> {}
		}
	}

	override fun showItemsDialog(type: DialogType, items: List<OptionsMenuItem>, current: String, payload: Any?) {
		TypedItemsDialogListener.Helper.showItemsDialog(this, type, payload, current, items)
	}

	/**
	 * Every result is passed to the presenter and reported as handled, whatever the type.
	 */
	override fun isHandled(type: DialogType, result: Int, payload: Any?): Boolean {
		presenter.onItemAction(type, result)
		return true
	}

	override fun onItemsConfirmed(state: String, items: List<Any?>, payload: Any?) {
		TODO("Not yet implemented")
	}

	override fun setLoading(loading: Boolean) {
		// The header is hidden while loading, and row 0, which holds the header, is refreshed.
		val scanInfoModel = infoItem.model as ThreatsListInfo
		scanInfoModel.isHidden = loading
		notifyItemUpdated(0, !loading)
	}

	override fun onItemClick(action: ListAction, model: Any?, position: Int) {
		Tools.Static.logD(TAG, "onItemClick: $action $model")
		// Only the header's INFO_REFRESH action is handled for rows that are not threat rows. Any
		// other model or action is just logged.
		if (model !is ThreatsListItemModel) {
			when (model) {
				is ThreatsListInfo -> when (action) {
					ListAction.INFO_REFRESH -> presenter.setEmptyVisible(true)
					else -> Tools.Static.logE(TAG, "Unexpected info action: $action")
				}
				else -> Tools.Static.logE(TAG, "Unexpected model: $model")
			}
			return
		}
		val item = model.threat
		when (action) {
			ListAction.ACTION_CLICK_ACTION_BTN_THREAT -> {
				// The same restore call is used for all three known threat classes. Any other
				// class gets an error toast.
				when (item) {
					is VirusThreatDB -> presenter.restoreThreat(model.threat)
					is ConfidentialityThreat -> presenter.restoreThreat(model.threat)
					is VulnerabilityThreat -> presenter.restoreThreat(model.threat)
					else -> Tools.Static.showToast(FileSizeHelper.getString2(R.string.message_error_and_retry), false)
				}
			}
			ListAction.ACTION_CLICK_ITEM_THREAT, ListAction.ACTION_CLICK_STATUS_IGNORED_ITEM -> {
				// Only virus and confidentiality threats open the details dialog, with their
				// packageName as the path. Vulnerability and unknown threats return without a
				// dialog.
				val fullPath = when (item) {
					is VirusThreatDB -> item.packageName
					is ConfidentialityThreat -> item.packageName
					is VulnerabilityThreat -> return
					else -> return
				}
				UniversalFileDetailsDialog.show(this, fullPath)
			}
			ListAction.ACTION_CLICK_VIRUS_SUB_TITLE -> {
				// The search dialog is offered only for virus threats that have a non-empty threat
				// name.
				when (item) {
					is VirusThreatDB -> {
						val searchTerm = item.threat
						if (searchTerm.isNotEmpty()) {
							val title = getString(R.string.text_title_open_google_search_dialog)
							val message = getString(R.string.text_description_open_google_search_dialog, searchTerm)
							val confirm = getString(R.string.done)
							val decline = getString(R.string.cancel)

							// The name must be stored before the dialog opens, because the search
							// that runs after the dialog reads it from this field.
							selectedThreatName = searchTerm
							SimpleDialog.show(
								parent = this,
								type = DialogType.IGNORE_THREAT_LIST_FRAGMENT_GOOGLE_SEARCH,
								title = title,
								message = message,
								btnOk = confirm,
								secondButtonText = decline
							)
						}
					}
					else -> {}
				}
			}
			else -> Tools.Static.logE(TAG, "Unhandled threat action: $action")
		}
	}

	override fun injectDependencies(component: TaskFactory) {
		// The presenter is created here, so this must run before attachPresenter and before any
		// use of presenter.
		presenter = IgnoredThreatsPresenter(component.appComponent.viewModelFactory.get())
	}

	override fun attachPresenter() {
		presenter.attachView(this)
	}

	override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): SwipeToolbarBinding {
		val view = inflater.inflate(R.layout.fragment_threats_ignored_list, parent, false)
		// Each required child is looked up in turn; the id of the first missing one is reported
		var missingId = R.id.appBar
		if ((Y.j(view, R.id.appBar) as AppBarLayout?) != null) {
			missingId = R.id.itemsView
			val itemsView = Y.j(view, R.id.itemsView) as SwipeRefreshLayout?
			if (itemsView != null) {
				missingId = R.id.list
				val list = Y.j(view, R.id.list) as RecyclerView?
				if (list != null) {
					missingId = R.id.listContainer
					val listContainer = Y.j(view, R.id.listContainer) as FrameLayout?
					if (listContainer != null) {
						missingId = R.id.listNoData
						val listNoData = Y.j(view, R.id.listNoData) as EmptyDataView?
						if (listNoData != null) {
							missingId = R.id.toolbar
							val toolbar = Y.j(view, R.id.toolbar) as MaterialToolbar?
							if (toolbar != null) {
								// The root view is cast to CoordinatorLayout, so the layout's root
								// must be that type.
								return SwipeToolbarBinding(
									listContainer,
									view as CoordinatorLayout,
									list,
									itemsView,
									listNoData,
									toolbar
								)
							}
						}
					}
				}
			}
		}
		// This reports the full resource name of the first missing view rather than its numeric
		// id.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun getItemDecoration(): RecyclerView.ItemDecoration {
		return ListEdgeSpacingDecoration()
	}

	override fun getToolbar(): Toolbar {
		return binding.toolbar
	}

	override fun getEmptyView(): EmptyDataView {
		return binding.emptyView
	}

	override fun swipeRefresh(): SwipeRefreshLayout {
		return binding.refreshLayout
	}

	override fun getRecyclerView(): RecyclerView {
		return binding.recyclerView
	}

	override fun setRefreshing(refreshing: Boolean) {
		if (refreshing) {
			// Starting a refresh shows progress at once, in the same way as showEmpty. Ending one
			// hands control back to the base class's default handling.
			delayShowProgress(0L)
		} else {
			defaultHandle()
		}
	}

	fun onReload() {
		// The base refresh runs first, and then the presenter reloads the data.
		super.onRefresh()
		presenter.refresh()
	}
}
