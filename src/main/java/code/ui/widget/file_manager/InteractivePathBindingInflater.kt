/*
 * Inflates the interactive path layout directly into the given parent and wraps its path
 * RecyclerView and left and right shadow views in a RecyclerViewsBinding rooted at that parent.
 * Callers share the single FACTORY instance.
 */
package code.ui.widget.file_manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Y
import androidx.recyclerview.widget.RecyclerView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.RecyclerViewsBinding

class InteractivePathBindingInflater: (LayoutInflater, ViewGroup) -> RecyclerViewsBinding {

	override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): RecyclerViewsBinding {
		inflater.inflate(R.layout.view_interactive_path, viewGroup)
		var i = R.id.listPath
		val listPath: RecyclerView? = Y.j(viewGroup, i)
		if (listPath != null) {
			i = R.id.viewLeftShadow
			val viewLeftShadow: View? = Y.j(viewGroup, i)
			if (viewLeftShadow != null) {
				i = R.id.viewRightShadow
				val viewRightShadow: View? = Y.j(viewGroup, i)
				if (viewRightShadow != null) {
					return RecyclerViewsBinding(viewGroup, listPath, viewLeftShadow, viewRightShadow)
				}
			}
		}
		// i is reassigned before each lookup, so the exception names the resource ID of the first
		// required view that came back null.
		throw NullPointerException("Missing required view with ID: " + viewGroup.getResources().getResourceName(i))
	}

	companion object {

		@JvmField
		val FACTORY = InteractivePathBindingInflater()
	}
}
