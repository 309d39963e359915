/*
 * Base for list item views that hold one model and a view binding: assigning model always re-runs
 * initContent, and listener notification goes through ListenerAware when the view implements it.
 */
package code.list.view._base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import code.list.holder.ModelHolder
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.ui.widget.BindingFrameLayout
import androidx.viewbinding.ViewBinding

abstract class ModelBoundView<T, VB : ViewBinding> : BindingFrameLayout<VB>, ModelHolder<T> {
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    setDefaultLayoutParams()
  }

  open fun setDefaultLayoutParams() {
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the content.
    layoutParams = LinearLayout.LayoutParams(-1, -2)
  }

  override var model: T? = null
    set(value) {
      // Every assignment, including null or the same value, triggers initContent, so subclasses
      // must handle a null model.
      field = value
      initContent()
    }

  override val binding: VB
    get() = layout

  /**
   * Does nothing unless this view also implements ListenerAware and has a listener set.
   */
  fun notifyListener(action: ListAction, item: Any?) {
    (this as? ListenerAware<*>)?.listener?.onItemAction(action, item)
  }

  companion object {
    fun <T> notifyListener(target: ListenerAware<T>, action: ListAction, item: T?) {
      target.listener?.onItemAction(action, item)
    }
  }
}
