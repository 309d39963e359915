/*
 * A menu row that shows its model and reports taps. initContent fills the icon and title from the
 * model and installs a click listener that passes the view itself to the registered listener.
 */
package code.list.view

import android.content.Context
import android.util.AttributeSet
import code.data.OptionsMenuItemData
import code.databinding.ImageTextItemBinding2
import code.list.holder.BindingHolder
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.view._base.ModelBoundView

/**
 * Plain entry of an options menu: icon and title. A tap reports the row itself, so the menu can
 * tell which entry was chosen by its title.
 */
class OptionsMenuItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ModelBoundView<OptionsMenuItemData, ImageTextItemBinding2>(context, attrs, defStyleAttr),
    ListenerAware<OptionsMenuItemData>,
    BindingHolder {

    override var listener: ListenerAware.OnItemActionListener? = null

    override fun initContent() {
        // Nothing is shown or wired until a model is set.
        val item = model ?: return
        layout.imageView.setImageDrawable(item.icon)
        // A null icon sets the image to GONE, so the row takes no room for it.
        layout.imageView.visibility = if (item.icon == null) GONE else VISIBLE
        layout.textView.text = item.title
        // The view is sent instead of the model. Each call replaces the previous click listener,
        // so repeated binding does not stack listeners.
        setOnClickListener { notifyListener(ListAction.ACTION_RATED_APP, this) }
    }
}
