/*
 * Builds a ViewRtpThreatItemBinding by inflating view_rtp_threat_item into the parent and
 * resolving its background, icon, open-button and title views, which RTPThreatItemView then styles
 * per model.
 */
package code.list.view.real_time_protection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewRtpThreatItemBinding

class RtpThreatItemInflater
private constructor() : (LayoutInflater, ViewGroup) -> ViewRtpThreatItemBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewRtpThreatItemBinding {
    // Attaching to parent makes parent the root that is passed first to the binding constructor.
    inflater.inflate(R.layout.view_rtp_threat_item, parent)

    // Y.j looks up a descendant view of the parent by id
    val background = Y.j(parent, R.id.background) as ConstraintLayout?
    if (background == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.background)}")
    }

    val iconView = Y.j(parent, R.id.iconView) as AppCompatImageView?
    if (iconView == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.iconView)}")
    }

    val openThreatButton = Y.j(parent, R.id.openThreatButton) as AppCompatImageView?
    if (openThreatButton == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.openThreatButton)}")
    }

    val titleView = Y.j(parent, R.id.titleView) as AppCompatTextView?
    if (titleView == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.titleView)}")
    }

    // Argument order must match the binding constructor: root, background, iconView,
    // openThreatButton, titleView.
    return ViewRtpThreatItemBinding(parent, background, iconView, openThreatButton, titleView)
  }

  companion object {
      val inflater: (LayoutInflater, ViewGroup) -> ViewRtpThreatItemBinding = 
      RtpThreatItemInflater()
  }
}
