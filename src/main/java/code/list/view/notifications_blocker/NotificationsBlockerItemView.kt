/*
 * Renders one app row in the notifications blocker list from a NotificationItemModel: a selection
 * checkbox, the app name, an icon and a more-options button. initContent wires the controls, and
 * every selection change goes through the checkbox, whose change listener is a
 * SelectionChangeListener built from the model and this view. The icon is loaded in a coroutine
 * that is started at bind time and again on each attach to a window, and every new start cancels
 * the job kept in iconJob.
 */
package code.list.view.notifications_blocker

import android.content.Context
import android.util.AttributeSet
import androidx.datastore.preferences.protobuf.m0
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationItemModel
import code.databinding.ViewNotificationsBlockerItemBinding
import code.list.holder.BindingHolder
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.utils.ListenerAware.OnItemActionListener
import code.list.view._base.ModelBoundView
import code.utils.extensions.setOnSingleClickListener
import code.utils.tools.IconLoader
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationsBlockerItemView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ModelBoundView<NotificationItemModel, ViewNotificationsBlockerItemBinding>(
    context,
    attrs,
    defStyle
), BindingHolder, ListenerAware<NotificationItemModel> {

    override var listener: OnItemActionListener? = null
    /**
     * Holds only the most recent icon load; it is null when no load could be started.
     */
    private var iconJob: Job? = null

    override fun initContent() {
        // While model is null, nothing is bound and the previous content stays.
        model?.let { model ->
            layout.selectedCheckbox.setOnCheckedChangeListener(SelectionChangeListener(model, this))
            // The change listener is installed first, so this assignment fires it whenever the
            // checkbox's current state differs from model.isSelected, as on a reused row.
            layout.selectedCheckbox.isChecked = model.isSelected
            layout.titleView.text = model.appName

            layout.moreButton.setOnSingleClickListener {
                // Passes the view's model as read at click time, not the one captured when
                // binding.
                notifyListener(ListAction.ACTION_SELECTED_ITEM_MORE_OPTIONS, this@NotificationsBlockerItemView.model)
            }

            setIcon(model)

            layout.iconView.setOnSingleClickListener {
                // Taps on the icon and the row both go through the checkbox, so one change
                // listener handles them; the new state is the inverse of model.isSelected, not of
                // the checkbox.
                layout.selectedCheckbox.isChecked = !model.isSelected
            }

            this.setOnSingleClickListener {
                layout.selectedCheckbox.isChecked = !model.isSelected
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model?.let { model ->
            setIcon(model)
        }
    }

    private fun setIcon(model: NotificationItemModel) {
        // Cancelling first keeps a slow earlier load from drawing a stale icon after rebinding; if
        // a.l returns null, no load is launched and iconJob is set to null.
        iconJob?.cancel()
        iconJob = com.google.android.gms.common.wrappers.a.l(this)?.let { owner ->
            m0.p(owner).launch {
                val iconView = layout.iconView
                val preview = model.preview
                // The signature is tied to the package name, so Glide keeps a separate cache entry
                // for each app's preview bitmap.
                val signature = ObjectKey("notifications_blocker_apps_${model.packageName}")
                // Precedence: a preview bitmap, with the default app drawable also passed in, then
                // the icon of the installed package, and finally a cleared icon when the package
                // name is blank.
                if (preview != null) {
                    IconLoader.loadBitmap(
                        context,
                        iconView,
                        preview,
                        R.drawable.ic_default_app_52dp,
                        signature
                    )
                } else if (model.packageName.isNotBlank()) {
                    IconLoader.loadAppIcon(context, model.packageName, iconView)
                } else {
                    IconLoader.clearIcon(iconView)
                }
            }
        }
    }
}
