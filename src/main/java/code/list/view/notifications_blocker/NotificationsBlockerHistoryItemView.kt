/*
 * Shows one blocked notification as a row with title, description, date, an optional options
 * button and the app icon. initContent derives the texts from the bound model, wires the clicks
 * and starts a coroutine icon load tracked in job. onAttachedToWindow restarts that load,
 * cancelling any earlier one.
 */
package code.list.view.notifications_blocker

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.datastore.preferences.protobuf.m0

import code.data.NotificationHistoryModel
import code.databinding.ViewNotificationsBlockerHistoryItemBinding
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.utils.ListenerAware.OnItemActionListener
import code.list.holder.BindingHolder
import code.list.view._base.ModelBoundView
import code.utils.tools.DateTools
import code.utils.extensions.setOnSingleClickListener

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationsBlockerHistoryItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
	ModelBoundView<NotificationHistoryModel, ViewNotificationsBlockerHistoryItemBinding>(context, attrs, defStyleAttr),
	ListenerAware<NotificationHistoryModel>,
	BindingHolder {

	override var listener: OnItemActionListener? = null

	private var job: Job? = null

	private fun setIcon(model: NotificationHistoryModel) {
		job?.cancel()
		job = com.google.android.gms.common.wrappers.a.l(this)?.let { owner ->
			m0.p(owner).launch {
				ItemIconLoader(this@NotificationsBlockerHistoryItemView, model).load()
			}
		}
	}

	override fun initContent() {
		val model = model ?: return
		layout.run {
			// appName replaces the title whenever title or text is blank; for example, title Sale
			// with empty text shows appName over Sale, while both filled shows Sale over the text.
			tvTitle.text = (if (model.title.isBlank() || model.text.isBlank()) model.appName else null)
					?: model.title
			tvDescription.text = model.title.takeIf { model.text.isBlank() } ?: model.text
			moreButton.run {
				// GONE rather than INVISIBLE, so the row lays out without the button's space when
				// there is no item menu.
				visibility = if (model.hasItemMenu) View.VISIBLE else View.GONE
			}
			tvDate.text = DateTools.formatDateWithSkeleton(model.postTime, "dd.MM.yyyy HH:mm")
			moreButton.setOnClickListener(ItemClickListener(0, this@NotificationsBlockerHistoryItemView))
			setOnSingleClickListener {
				notifyListener(ListAction.ACTION_CLICK_ITEM, this@NotificationsBlockerHistoryItemView.model)
			}
		}
		setIcon(model)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		setIcon(model ?: return)
	}
}
