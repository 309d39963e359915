/*
 * Inflates the language-selection row layout straight into the given parent and wraps its four
 * required child views, fetched by id with Y.j, into a ConstraintImageTextBinding whose root is
 * the parent itself; a missing view ends in an exception naming its resource id.
 */
package code.list.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ConstraintImageTextBinding

object LanguageItemInflater : (LayoutInflater, ViewGroup) -> ConstraintImageTextBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ConstraintImageTextBinding {
    // Passing the parent as root attaches the inflated views to it, which is why the ids are then
    // looked up on the parent.
    inflater.inflate(R.layout.view_select_language_item, parent)
    // id of the first required view that was not found
    var missingId = R.id.ivRadioButton
    val radioButton = Y.j(parent, R.id.ivRadioButton) as AppCompatImageView?
    if (radioButton != null) {
      missingId = R.id.root
      val rootLayout = Y.j(parent, R.id.root) as ConstraintLayout?
      if (rootLayout != null) {
        missingId = R.id.tvSubTitle
        val subTitleText = Y.j(parent, R.id.tvSubTitle) as AppCompatTextView?
        if (subTitleText != null) {
          missingId = R.id.tvTitle
          val titleText = Y.j(parent, R.id.tvTitle) as AppCompatTextView?
          if (titleText != null) {
            return ConstraintImageTextBinding(parent, radioButton, rootLayout, subTitleText, titleText)
          }
        }
      }
    }
    // missingId names the first view that came back null; for example, if the radio button is
    // found but the root layout is not, it still holds R.id.root.
    val resourceName = parent.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
