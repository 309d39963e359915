/*
 * Inflates the info-item layout into the parent and binds its single HideableInfoPanelView into a
 * ViewInfoItemBinding, throwing with the resource name when that view cannot be found.
 */
package code.list.view._base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewInfoItemBinding
import code.ui.widget.common.HideableInfoPanelView

object InfoItemInflater : (LayoutInflater, ViewGroup) -> ViewInfoItemBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewInfoItemBinding {
    inflater.inflate(R.layout.view_info_item, parent)
    val infoView = Y.j(parent, R.id.infoView) as HideableInfoPanelView?
    if (infoView == null) {
      val resourceName = parent.resources.getResourceName(R.id.infoView)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    return ViewInfoItemBinding(parent, infoView)
  }
}
