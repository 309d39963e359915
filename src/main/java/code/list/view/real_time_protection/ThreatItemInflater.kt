/*
 * Builds a ViewItemThreatBinding by inflating view_item_threat into the parent and resolving nine
 * child views in order, so the first missing id aborts with its resource name. The layout nests
 * the other real-time-protection views, two RtpConfidentialItemView instances and one
 * RTPThreatItemView, so inflating it also runs their constructors and their own inflaters.
 */
package code.list.view.real_time_protection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewItemThreatBinding

class ThreatItemInflater
private constructor() : (LayoutInflater, ViewGroup) -> ViewItemThreatBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewItemThreatBinding {
    inflater.inflate(R.layout.view_item_threat, parent)

    // Y.j looks up a descendant view of the parent by id
    val iconView = Y.j(parent, R.id.iconView) as AppCompatImageView?
    if (iconView == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.iconView)}")
    }

    val tvAppName = Y.j(parent, R.id.tvAppName) as AppCompatTextView?
    if (tvAppName == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.tvAppName)}")
    }

    val tvDescription = Y.j(parent, R.id.tvDescription) as AppCompatTextView?
    if (tvDescription == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.tvDescription)}")
    }

    val tvStatus = Y.j(parent, R.id.tvStatus) as AppCompatTextView?
    if (tvStatus == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.tvStatus)}")
    }

    val tvTime = Y.j(parent, R.id.tvTime) as AppCompatTextView?
    if (tvTime == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.tvTime)}")
    }

    val tvTitle = Y.j(parent, R.id.tvTitle) as AppCompatTextView?
    if (tvTitle == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.tvTitle)}")
    }

    // viewSafe and viewUnSafe must both be RtpConfidentialItemView in the layout; a different
    // class at either id throws ClassCastException before the null check is reached.
    val viewSafe = Y.j(parent, R.id.viewSafe) as RtpConfidentialItemView?
    if (viewSafe == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.viewSafe)}")
    }

    val viewUnSafe = Y.j(parent, R.id.viewUnSafe) as RtpConfidentialItemView?
    if (viewUnSafe == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.viewUnSafe)}")
    }

    // Casting to RTPThreatItemView requires that exact type in the layout; the row arrives already
    // inflated because its init block ran during the parent's inflation.
    val viewVirusThreat = Y.j(parent, R.id.viewVirusThreat) as RTPThreatItemView?
    if (viewVirusThreat == null) {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.viewVirusThreat)}")
    }

    // Argument order follows the binding constructor: the root first, then the views in the order
    // they were resolved above.
    return ViewItemThreatBinding(parent, iconView, tvAppName, tvDescription, tvStatus, tvTime, tvTitle,
        viewSafe, viewUnSafe, viewVirusThreat)
  }

  companion object {
      @JvmField
      public val inflater: (LayoutInflater, ViewGroup) -> ViewItemThreatBinding = ThreatItemInflater()
  }
}
