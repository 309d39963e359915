/*
 * Builds a ViewItemRtpConfidentialBinding by inflating view_item_rtp_confidential into the given
 * parent and collecting its list and safe-label views, failing fast with the missing id's resource
 * name.
 */
package code.list.view.real_time_protection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import androidx.recyclerview.widget.RecyclerView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewItemRtpConfidentialBinding

class RtpConfidentialItemInflater
private constructor() : (LayoutInflater, ViewGroup) -> ViewItemRtpConfidentialBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewItemRtpConfidentialBinding {
    // Passing parent as root attaches the inflated views to it, so parent itself becomes the
    // binding's root.
    inflater.inflate(R.layout.view_item_rtp_confidential, parent)

    // Y.j looks up a descendant view of the parent by id
    val recyclerView = Y.j(parent, R.id.listView) as RecyclerView?
    if (recyclerView == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.listView)}")
    }

    val tvLabelSafe = Y.j(parent, R.id.tvLabelSafe) as AppCompatTextView?
    if (tvLabelSafe == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.tvLabelSafe)}")
    }

    return ViewItemRtpConfidentialBinding(parent, recyclerView, tvLabelSafe)
  }

  companion object {
      /**
       * One shared instance, which RtpConfidentialItemView hands to inflateBinding.
       */
      public val inflater: (LayoutInflater, ViewGroup) -> ViewItemRtpConfidentialBinding = RtpConfidentialItemInflater()
  }
}
