/*
 * Row view for the lock-apps list. Binding a model fills the name and lock state, makes the row
 * toggle selection and starts an icon load. Each icon load runs in its own coroutine job, which is
 * replaced on every bind or attach.
 */
package code.list.view.lock

import android.content.Context
import android.util.AttributeSet
import code.databinding.ViewLockAppItemBinding
import code.list.holder.BindingHolder
import code.list.item.LockAppWrapper
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.view.ItemClickListener
import code.list.view._base.ModelBoundView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LockAppItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ModelBoundView<LockAppWrapper, ViewLockAppItemBinding>(context, attrs, defStyleAttr),
    ListenerAware<LockAppWrapper>, BindingHolder {

    override var listener: ListenerAware.OnItemActionListener? = null

    private var iconJob: Job? = null

    private fun setIcon(model: LockAppWrapper) {
        // Cancelling first stops an earlier model's load from setting its icon after the row is
        // rebound.
        iconJob?.cancel()
        // Load the icon in the scope of the view's lifecycle owner, if it has one
        iconJob = com.google.android.gms.common.wrappers.a.l(this)?.let { owner ->
            androidx.datastore.preferences.protobuf.m0.p(owner).launch {
                loadAndSetIcon(model)
            }
        }
    }

    override fun initContent() {
        // Nothing is set while no model is bound.
        model?.let { model ->
            layout.apply {
                lockAppNameView.text = model.item.process.appName
                lockIconView.isSelected = model.item.selected
                setIcon(model)
                // A tap flips the lock icon and copies that state into the model before notifying,
                // so listeners read the new value.
                setOnClickListener(ItemClickListener(1) {
                    lockIconView.isSelected = !lockIconView.isSelected
                    model.item.selected = lockIconView.isSelected
                    notifyListener(ListAction.ACTION_SELECT_LOCK_APP_CHECKBOX, model)
                })
            }
        }
    }

    /**
     * Reattaching restarts the icon load for the current model.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model?.let { setIcon(it) }
    }
}
