/*
 * A toggle row with a title and a description that reports switch changes through a Kotlin
 * callback. Attributes read in init set the initial title, description and checked state.
 * initContent copies these into the views, then wires the switch listener and the row click. Later
 * changes go through setChecked and setOnCheckedChangeListener.
 */
package code.ui.widget.settings

import android.content.Context
import android.util.AttributeSet
import code.StyleableIds
import code.databinding.ViewNotificationSettingsBoolItemBinding
import code.ui.widget.BindingRelativeLayout
import retrofit2.adapter.rxjava2.d

class NotificationSettingsBoolItemView(ctx: Context, attrs: AttributeSet?) :
    BindingRelativeLayout<ViewNotificationSettingsBoolItemBinding>(ctx, attrs, 0) {
    internal var title: String? = null
    internal var description: String? = null
    internal var checked = false
    internal var checkedListener: ((Boolean) -> Unit)? = null

    init {
        inflateBinding(NotificationSettingsBoolItemInflater, d.s(StyleableIds.notificationSettingsBoolItemView) {
            title = it.getString(StyleableIds.notificationSettingsBoolItemView_title)
            description = it.getString(StyleableIds.notificationSettingsBoolItemView_description)
            checked = it.getBoolean(StyleableIds.notificationSettingsBoolItemView_stateChecked, false)
        })
    }

    override fun initContent() {
        with(layout) {
            titleView.text = title
            descView.text = description
            switchView.isChecked = checked

            // checkedListener is read when the event fires, so a listener set after initContent
            // still receives changes, including those made by setChecked.
            switchView.setOnCheckedChangeListener { _, isChecked ->
                checkedListener?.invoke(isChecked)
            }

            // A click anywhere on the row flips the switch, which in turn triggers the listener
            // above.
            root.setOnClickListener {
                switchView.toggle()
            }
        }
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        checkedListener = listener
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        layout.switchView.isChecked = checked
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
