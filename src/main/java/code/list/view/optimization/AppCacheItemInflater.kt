/*
 * Inflates the app cache card layout into a parent and checks that its image, description and
 * title children exist before it returns a CleanCardViewBinding on the group. The first missing
 * child raises a NullPointerException that names its resource.
 */
package code.list.view.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.CleanCardViewBinding

object AppCacheItemInflater : (LayoutInflater, ViewGroup) -> CleanCardViewBinding {
    // Inflates the item layout into the group and checks that its required child views exist.
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): CleanCardViewBinding {
        inflater.inflate(R.layout.view_optimization_app_cache_item, group)
        // id follows the check in progress, so a missing tvTitle reports R.id.tvTitle's resource
        // name.
        var id = R.id.imageView
        if ((Y.j(group, R.id.imageView) as AppCompatImageView?) != null) {
            id = R.id.tvDescription
            if ((Y.j(group, R.id.tvDescription) as TextView?) != null) {
                id = R.id.tvTitle
                if ((Y.j(group, R.id.tvTitle) as TextView?) != null) {
                    // The found views are not kept; only group and 0 go into the binding.
                    return CleanCardViewBinding(group, 0)
                }
            }
        }
        val resourceName = group.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
