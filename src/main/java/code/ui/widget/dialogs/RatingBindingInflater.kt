/*
 * Inflates R.layout.view_rating into the host and builds a FiveImagesBinding whose root is the
 * host itself. The five stars are obtained by passing the host and each star ID to Y.j. Any null
 * result throws a NullPointerException that names the missing resource, so no partial binding is
 * ever returned. A single shared instance is exposed as BINDING_INFLATER for callers that take a
 * (LayoutInflater, ViewGroup) function.
 */
package code.ui.widget.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.FiveImagesBinding

class RatingBindingInflater : (LayoutInflater, ViewGroup) -> FiveImagesBinding {
    override fun invoke(inflater: LayoutInflater, host: ViewGroup): FiveImagesBinding {
        // Uses the two-argument inflate, which attaches the inflated children to host, so the
        // stars are looked up under host rather than under a separate root.
        inflater.inflate(R.layout.view_rating, host)
        val ivStar1 = Y.j(host, R.id.ivStar1) as AppCompatImageView?
        if (ivStar1 == null) {
            // The resource name, in the form package:id/ivStar1, is resolved only to build the
            // error message.
            val resourceName = host.resources.getResourceName(R.id.ivStar1)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivStar2 = Y.j(host, R.id.ivStar2) as AppCompatImageView?
        if (ivStar2 == null) {
            val resourceName = host.resources.getResourceName(R.id.ivStar2)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivStar3 = Y.j(host, R.id.ivStar3) as AppCompatImageView?
        if (ivStar3 == null) {
            val resourceName = host.resources.getResourceName(R.id.ivStar3)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivStar4 = Y.j(host, R.id.ivStar4) as AppCompatImageView?
        if (ivStar4 == null) {
            val resourceName = host.resources.getResourceName(R.id.ivStar4)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val ivStar5 = Y.j(host, R.id.ivStar5) as AppCompatImageView?
        if (ivStar5 == null) {
            val resourceName = host.resources.getResourceName(R.id.ivStar5)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The stars are passed in order 1 to 5, matching their IDs.
        return FiveImagesBinding(host, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5)
    }

    companion object {
        val BINDING_INFLATER = RatingBindingInflater()
    }
}
