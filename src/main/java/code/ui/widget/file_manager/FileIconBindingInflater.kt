/*
 * Inflates the file-icon layout straight into the given parent and wraps its icon text, icon image
 * and selector views in an ImageTextBinding whose root is that parent. Callers share the single
 * FACTORY instance.
 */
package code.ui.widget.file_manager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ImageTextBinding

class FileIconBindingInflater: (LayoutInflater, ViewGroup) -> ImageTextBinding {

	override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): ImageTextBinding {
		inflater.inflate(R.layout.view_file_icon, viewGroup)
		var i = R.id.iconTextView
		val iconTextView: AppCompatTextView? = Y.j(viewGroup, i)
		if (iconTextView != null) {
			i = R.id.iconView
			val iconView: AppCompatImageView? = Y.j(viewGroup, i)
			if (iconView != null) {
				i = R.id.selectorView
				val selectorView: AppCompatImageView? = Y.j(viewGroup, i)
				if (selectorView != null) {
					return ImageTextBinding(viewGroup, iconView, selectorView, iconTextView)
				}
			}
		}
		// i is updated before each lookup, so this message names the resource ID of the first
		// required view that came back null.
		throw NullPointerException("Missing required view with ID: " + viewGroup.getResources().getResourceName(i))
	}

	companion object {

		@JvmField
		val FACTORY = FileIconBindingInflater()
	}
}
