/*
 * Shows the real-time protection screen: a status switch, a permission panel, a scanning view and
 * a refreshable threat list that starts with an info item. The presenter, built in
 * injectDependencies, drives the screen through the view methods such as showDialog,
 * setScanEnabled, setProtectionEnabled and showItems. User actions go back to it from the switch,
 * list clicks and the options dialog. showDialog picks which of the three panels is visible. The
 * info item is one shared object kept at list position 0, and both setProtectionEnabled and
 * showItems write its hidden flag, so the last caller wins.
 */
package code.ui.main_protection.real_time_protection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Y
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.OptionsMenuItem
import code.data.ThreatType
import code.databinding.RealTimeProtectionBinding
import code.di.AppComponent
import code.jobs.tasks.antivirus.RealTimeProtectionTask
import code.list.holder.BindingViewHolder
import code.list.item.RealTimeProtectionInfoItem
import code.list.item.RTPThreatItem
import code.list.item.ThreatInfo
import code.list.item._base.BaseListItem
import code.list.item._base.ItemTypeFactory
import code.list.utils.ListAction
import code.list.view.ItemClickListener
import code.list.view.vpn.ViewClickDispatcher
import code.ui._base.BaseListFragment
import code.ui.dialogs.OptionsMenuDialog
import code.ui.widget.EmptyDataView
import code.ui.widget.EmptyState
import code.ui.widget.common.DummyWithImageView
import code.ui.widget.optimization.statusView.ScanningStatusView
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.tools.Tools

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

class RealTimeProtectionFragment : BaseListFragment<RealTimeProtectionBinding, BindingViewHolder<Any>, ItemTypeFactory<BindingViewHolder<Any>>>(), RealTimeProtectionView,
	TypedItemsDialogListener {
	/**
	 * Renaming the property getter keeps it from clashing on the JVM with the overriding
	 * getPresenter() function below.
	 */
	@get:JvmName("presenterRef")
	lateinit var presenter: RealTimeProtectionPresenter

	override fun getPresenter(): RealTimeProtectionPresenter = presenter
	/**
	 * Lazy, so getString runs on first access after the fragment has a context; the same instance
	 * is reused by every showItems call.
	 */
	private val infoItem: BaseListItem<ThreatInfo, Any> by lazy {
		RealTimeProtectionInfoItem(
			ThreatInfo(
				getString(R.string.real_time_protection_info_text)
			)
		)
	}

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
		val view = inflater.inflate(R.layout.fragment_real_time_protection, container, false)
		// missingId is moved to the next ID before each lookup, so when a result is null it
		// already names the view that failed.
		var missingId = R.id.allowBtn
		val allowBtn = Y.j(view, R.id.allowBtn) as AppCompatButton?
		if (allowBtn != null) {
			missingId = R.id.analyzingView
			val analyzingView = Y.j(view, R.id.analyzingView) as ScanningStatusView?
			if (analyzingView != null) {
				missingId = R.id.appBar
				if ((Y.j(view, R.id.appBar) as AppBarLayout?) != null) {
					missingId = R.id.listNoData
					val listNoData = Y.j(view, R.id.listNoData) as EmptyDataView?
					if (listNoData != null) {
						missingId = R.id.needPermissionsView
						if ((Y.j(view, R.id.needPermissionsView) as DummyWithImageView?) != null) {
							missingId = R.id.permissionStateView
							val permissionStateView = Y.j(view, R.id.permissionStateView) as ConstraintLayout?
							if (permissionStateView != null) {
								missingId = R.id.recyclerView
								val recyclerView = Y.j(view, R.id.recyclerView) as RecyclerView?
								if (recyclerView != null) {
									missingId = R.id.rtpStatusSwitch
									val rtpStatusSwitch = Y.j(view, R.id.rtpStatusSwitch) as SwitchCompat?
									if (rtpStatusSwitch != null) {
										missingId = R.id.swipeRefreshLayoutList
										val swipeRefreshLayoutList = Y.j(view, R.id.swipeRefreshLayoutList) as SwipeRefreshLayout?
										if (swipeRefreshLayoutList != null) {
											missingId = R.id.switchText
											val switchText = Y.j(view, R.id.switchText) as AppCompatTextView?
											if (switchText != null) {
												missingId = R.id.switchTitle
												val switchTitle = Y.j(view, R.id.switchTitle) as AppCompatTextView?
												if (switchTitle != null) {
													missingId = R.id.toolbar
													val toolbar = Y.j(view, R.id.toolbar) as MaterialToolbar?
													if (toolbar != null) {
														missingId = R.id.turnOnStatusPanel
														val turnOnStatusPanel = Y.j(view, R.id.turnOnStatusPanel) as RelativeLayout?
														if (turnOnStatusPanel != null) {
															// Only reached when all twelve lookups are non-null,
															// and the root itself must be a ConstraintLayout or
															// the cast throws.
															return RealTimeProtectionBinding(
																view as ConstraintLayout, allowBtn, analyzingView, listNoData,
																permissionStateView, recyclerView, rtpStatusSwitch, swipeRefreshLayoutList,
																switchText, switchTitle, toolbar, turnOnStatusPanel
															)
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached on the first null lookup; the exception message names that view's resource.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun getRecyclerView(): RecyclerView =
		binding.recyclerView
	override fun swipeRefresh(): SwipeRefreshLayout =
		binding.swipeRefreshLayoutList
	override fun getEmptyView(): EmptyDataView =
		binding.listNoData
	override fun getToolbar(): Toolbar =
		binding.toolbar

	override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onFragmentViewCreated(view, savedInstanceState)
		setupOptionsMenu { presenter.loadSettings() }
		// Starts on the scanning panel until showDialog is called with another state.
		showDialog(RealTimeProtectionState.SCANNING)

		// Turning off saved state stops view restoration from setting the switch, so only
		// setScanEnabled decides whether it is checked.
		binding.rtpStatusSwitch.isSaveEnabled = false
		binding.allowBtn.setOnClickListener(ViewClickDispatcher(3, this))
		binding.turnOnStatusPanel.setOnClickListener(ItemClickListener(5, this))
	}

	/**
	 * Each state makes exactly one of the permission panel, the analyzing view and the list
	 * container visible.
	 */
	override fun showDialog(state: RealTimeProtectionState) {
		with(binding) {
			when (state) {
				RealTimeProtectionState.SCANNING -> {
					permissionStateView.isVisible = false
					analyzingView.isVisible = true
					swipeRefreshLayoutList.isVisible = false
				}

				RealTimeProtectionState.NEED_PERMISSIONS -> {
					permissionStateView.isVisible = true
					analyzingView.isVisible = false
					swipeRefreshLayoutList.isVisible = false
				}

				RealTimeProtectionState.SUCCESS -> {
					permissionStateView.isVisible = false
					analyzingView.isVisible = false
					swipeRefreshLayoutList.isVisible = true
				}
			}
		}
	}

	override fun attachView() {
		presenter.attachView(this)
	}

	/**
	 * Builds the presenter by hand from the parent component's providers; this has to run before
	 * attachView or any other presenter use, because the lateinit field throws until it is set.
	 */
	override fun injectDependencies(appComponent: AppComponent) {
		val parentComponent = appComponent.parentComponent
		presenter = RealTimeProtectionPresenterImpl(
			RealTimeProtectionTask(
				parentComponent.rtpRepositoryProvider.get(),
				parentComponent.ignoredThreatsRepositoryProvider.get()
			),
			parentComponent.viewModelFactoryProvider.get()
		)
	}

	override fun setScanEnabled(enabled: Boolean) {
		with(binding) {
			// For example, enabled=false shows a red "off" title and makes the explanatory
			// switchText visible.
			if (enabled) {
				switchTitle.setTextColor(FileSizeHelper.getColor(R.color.white))
				switchTitle.text = FileSizeHelper.getString(R.string.on)
				switchText.isVisible = false
			} else {
				switchTitle.setTextColor(FileSizeHelper.getColor(R.color.red))
				switchTitle.text = FileSizeHelper.getString(R.string.off)
				switchText.isVisible = true
			}
			// Removing the listener before setting isChecked stops this programmatic change from
			// calling presenter.onRealTimeChanged again; the listener is then put back for user
			// toggles.
			rtpStatusSwitch.setOnCheckedChangeListener(null)
			rtpStatusSwitch.isChecked = enabled
			rtpStatusSwitch.setOnCheckedChangeListener { _, checked ->
				presenter.onRealTimeChanged(checked)
			}
		}
	}

	override fun setNotifyEnabled(enabled: Boolean) {
		setOptionMenuVisibility(enabled)
	}

	/**
	 * Enabling protection hides the info item; the item at position 0 is then refreshed.
	 */
	override fun setProtectionEnabled(enabled: Boolean) {
		(infoItem.model as ThreatInfo).isHidden = enabled
		// Position 0 holds the info item because showItems always adds it first.
		notifyItemUpdated(0, enabled == false)
	}

	/**
	 * The info item is hidden when the ignored list is empty and is placed before every threat
	 * item.
	 */
	override fun showItems(threatsList: List<Any>, ignoredEmpty: Boolean) {
		val items = mutableListOf<Any>()
		with(infoItem) {
			(model as ThreatInfo).isHidden = ignoredEmpty
			items.add(this)
		}
		items.addAll(threatsList)

		// A size of 1 means only the info item is there: no threats gives size 1 and EMPTY, and
		// two threats give size 3 and ALL_READY. Both branches pass the same list to updateItems.
		if (items.size <= 1) {
			updateItems(items as List<ItemTypeFactory<BindingViewHolder<Any>>>)
			getEmptyView().setState(EmptyState.EMPTY)
		} else {
			updateItems(items as List<ItemTypeFactory<BindingViewHolder<Any>>>)
			getEmptyView().setState(EmptyState.ALL_READY)
		}
	}

	override fun showAppsList(name: String, items: MutableList<OptionsMenuItem>) {
		OptionsMenuDialog.show(this, DialogType.REAL_TIME_PROTECTION_MENU, null, name, items)
	}


	/**
	 * Clicks on the info item and on threat items are told apart by model type; any other model
	 * type is ignored without a log.
	 */
	override fun onItemClick(action: ListAction, item: Any?, position: Int) {
		if (item is ThreatInfo) {
			when (action) {
				// ACTION2 on the info item asks the presenter to turn scanning on.
				ListAction.ACTION2 -> presenter.onScanChanged(true)
				else -> Tools.logE(TAG, "Unexpected info action: $action")
			}
		} else if (item is RTPThreatItem) {
			when (action) {
				ListAction.VIEW_CLICK -> {
					val type = item.threat.threatType
					// Only a virus that is not safe and is ignored opens the ignored list; every
					// other threat opens the threats list for its type, and both go without an app
					// bar.
					val actionToNavigate = if (type == ThreatType.VIRUS && !item.isSafe && item.isIgnored) {
						ActionToThreatsIgnoredListFragment(type, false)
					} else {
						ActionToThreatsListFragment(type, false)
					}
					navigate(actionToNavigate)
				}
				else -> Tools.logE(TAG, "Unexpected info action: $action")
			}
		}
	}

	/**
	 * Always returns true, so every option selected in the dialog counts as handled after it is
	 * forwarded to the presenter.
	 */
	override fun isHandled(itemType: DialogType, actionId: Int, moreInfo: Any?): Boolean {
		presenter.onItemOptionSelected(itemType, actionId)
		return true
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, not only the first, so the presenter is called again each time the
		// screen comes back.
		presenter.onSettingsClick()
	}
}
