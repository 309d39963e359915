/*
 * Builds the home clean card's binding. The card layout is inflated into parent, each required
 * child is fetched by ID and cast, and the stored ones go to the binding with parent as its root.
 * The class is itself a (LayoutInflater, ViewGroup) function, shared through INSTANCE. Inflation
 * has to run first, because the checks search parent.
 */
package code.ui.widget.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewHomeCleanCardBinding

class HomeCleanCardInflater : (LayoutInflater, ViewGroup) -> ViewHomeCleanCardBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewHomeCleanCardBinding {
        inflater.inflate(R.layout.view_home_clean_card, parent)
        // bottomGuideline and endGuideline must exist, but neither is kept in the binding.
        Y.j(parent, R.id.bottomGuideline) as Guideline?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.bottomGuideline)))

        val descView: AppCompatTextView = Y.j(parent, R.id.descView) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.descView)))

        Y.j(parent, R.id.endGuideline) as Guideline?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.endGuideline)))

        // This is cast to View rather than Guideline, so the binding receives it as a plain View.
        val imageBottomGuideline: View = Y.j(parent, R.id.imageBottomGuideline) as View?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.imageBottomGuideline)))

        val imageView: AppCompatImageView = Y.j(parent, R.id.imageView) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.imageView)))

        val ribbonView: AppCompatTextView = Y.j(parent, R.id.ribbonView) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.ribbonView)))

        val titleView: AppCompatTextView = Y.j(parent, R.id.titleView) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.titleView)))

        // The stub itself is bound here. Its content is only created when something later calls
        // inflate on it.
        val viewStubActionBtnArea: ViewStub = Y.j(parent, R.id.viewStubActionBtnArea) as ViewStub?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.viewStubActionBtnArea)))

        // Arguments are positional and must follow the binding constructor's parameter order.
        return ViewHomeCleanCardBinding(parent, descView, imageBottomGuideline, imageView, ribbonView, titleView, viewStubActionBtnArea)
    }

    companion object {
        val INSTANCE: HomeCleanCardInflater = HomeCleanCardInflater()
    }
}
