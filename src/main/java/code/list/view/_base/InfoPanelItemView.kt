/*
 * Shows an InfoPanelData model in an info panel: the binding is created at construction, each
 * model assignment copies its text and hidden flag into the panel, and the panel's hide click is
 * reported to the attached listener.
 */
package code.list.view._base

import android.content.Context
import android.util.AttributeSet
import code.data.InfoPanelData
import code.databinding.ViewInfoItemBinding
import code.list.utils.ListAction
import code.list.utils.ListenerAware

abstract class InfoPanelItemView<T : InfoPanelData> : ModelBoundView<T, ViewInfoItemBinding>, ListenerAware<T> {
  override var listener: ListenerAware.OnItemActionListener? = null

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  init {
    // This runs after the superclass constructors, so the binding exists before any model can be
    // set.
    inflateBinding(InfoItemInflater, null)
  }

  final override fun initContent() {
    // A null model leaves the panel showing whatever it held before.
    model?.let { m ->
      val b = layout
      b.infoView.text = m.text
      val hidden = m.isHidden
      val infoPanel = b.infoView
      infoPanel.hidden = hidden
      // The lambda reads model when clicked, not the m captured here, so the listener gets
      // whichever model is current at that moment.
      infoPanel.onHideClickListener = { notifyListener(this, ListAction.ACTION_INFO_CLICK_HIDE, model) }
    }
  }
}
