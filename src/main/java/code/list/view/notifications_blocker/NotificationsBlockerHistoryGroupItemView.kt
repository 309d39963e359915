/*
 * Shows one app's group of blocked notifications as a row with name, count, an options button and
 * an icon. initContent fills the texts and click handlers from the bound model and then starts an
 * icon load, and onAttachedToWindow starts it again. Each icon load runs as a coroutine held in
 * job, and a new load cancels the previous one.
 */
package code.list.view.notifications_blocker

import android.content.Context
import android.util.AttributeSet

import androidx.datastore.preferences.protobuf.m0

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationHistoryGroupModel
import code.databinding.ViewNotificationsBlockerHistoryGroupItemBinding
import code.list.holder.BindingHolder
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.utils.ListenerAware.OnItemActionListener
import code.list.view._base.ModelBoundView
import code.list.view.LockClickListener
import code.utils.FileSizeHelper
import code.utils.extensions.setOnSingleClickListener

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationsBlockerHistoryGroupItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
	ModelBoundView<NotificationHistoryGroupModel, ViewNotificationsBlockerHistoryGroupItemBinding>(context, attrs, defStyleAttr),
	ListenerAware<NotificationHistoryGroupModel>,
	BindingHolder {

	override var listener: OnItemActionListener? = null

	private var job: Job? = null

	private fun setIcon(model: NotificationHistoryGroupModel) {
		job?.cancel()
		// When a.l returns null, nothing is launched and job is set to null; the retry in
		// onAttachedToWindow covers that case.
		job = com.google.android.gms.common.wrappers.a.l(this)?.let { owner ->
			m0.p(owner).launch {
				GroupItemIconLoader(this@NotificationsBlockerHistoryGroupItemView, model).load()
			}
		}
	}

	override fun initContent() {
		val model = model ?: return
		layout.run {
			tvTitle.text = model.appName
			tvCount.text = FileSizeHelper.getStringFormatted(R.string.text_count, model.notificationsCount)
			moreButton.setOnClickListener(LockClickListener(1, this@NotificationsBlockerHistoryGroupItemView))
			setOnSingleClickListener {
				// Reads the view's current model at click time rather than the local captured
				// above.
				notifyListener(ListAction.ACTION_CLICK_ITEM, this@NotificationsBlockerHistoryGroupItemView.model)
			}
		}
		setIcon(model)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		setIcon(model ?: return)
	}
}
