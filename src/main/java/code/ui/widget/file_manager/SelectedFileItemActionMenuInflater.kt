/*
 * Builds the view binding for the selected-file action menu. The menu layout is inflated into the
 * given parent, then each required child is fetched by ID and cast to its expected type, and the
 * ones the binding stores go to its constructor. The class is itself a (LayoutInflater, ViewGroup)
 * function, so callers invoke it directly, usually through INSTANCE. Inflation must come first,
 * because every check afterwards searches parent.
 */
package code.ui.widget.file_manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewSelectedFileItemActionMenuBinding
import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout

class SelectedFileItemActionMenuInflater : (LayoutInflater, ViewGroup) -> ViewSelectedFileItemActionMenuBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewSelectedFileItemActionMenuBinding {
        // With a non-null root and no attach flag, inflate attaches the new children to parent,
        // which is why the checks below search parent rather than the value inflate returns.
        inflater.inflate(R.layout.view_selected_file_item_action_menu, parent)
        // Each check casts the value Y.j gives for parent and the ID to a nullable type. Null
        // throws a NullPointerException naming the resource entry, and a view of another type
        // throws ClassCastException, so a layout edit that drops or retypes an ID fails here at
        // inflation time.
        Y.j(parent, R.id.actionsMenuView) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.actionsMenuView)))

        val bottomSheetLayoutView: ExpandableBottomSheetDialogLayout = Y.j(parent, R.id.bottomSheetLayoutView) as ExpandableBottomSheetDialogLayout?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.bottomSheetLayoutView)))

        val bottomSheetView: ConstraintLayout = Y.j(parent, R.id.bottomSheetView) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.bottomSheetView)))

        val copyActionView: SelectedFileMenuActionView = Y.j(parent, R.id.copyActionView) as SelectedFileMenuActionView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.copyActionView)))

        val deleteActionView: SelectedFileMenuActionView = Y.j(parent, R.id.deleteActionView) as SelectedFileMenuActionView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.deleteActionView)))

        val detailsFadeView: ConstraintLayout = Y.j(parent, R.id.detailsFadeView) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.detailsFadeView)))

        // Like actionsMenuView, this view must exist but is not stored in the binding, so removing
        // it from the layout still breaks inflation.
        Y.j(parent, R.id.detailsTopFadeView) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.detailsTopFadeView)))

        val fileDetailsContainer: FragmentContainerView = Y.j(parent, R.id.fileDetailsContainer) as FragmentContainerView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.fileDetailsContainer)))

        // This is cast only to View, so any view class under this ID passes the check.
        val infoDividerView: View = Y.j(parent, R.id.infoDividerView) as View?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.infoDividerView)))

        val moveActionView: SelectedFileMenuActionView = Y.j(parent, R.id.moveActionView) as SelectedFileMenuActionView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.moveActionView)))

        val renameActionView: SelectedFileMenuActionView = Y.j(parent, R.id.renameActionView) as SelectedFileMenuActionView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.renameActionView)))

        val shareActionView: SelectedFileMenuActionView = Y.j(parent, R.id.shareActionView) as SelectedFileMenuActionView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.shareActionView)))

        val topDividerView: View = Y.j(parent, R.id.topDividerView) as View?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.topDividerView)))

        // Arguments are positional, so an added or reordered view must follow the binding
        // constructor's parameter order, with parent passed as the root.
        return ViewSelectedFileItemActionMenuBinding(parent, bottomSheetLayoutView, bottomSheetView, copyActionView, deleteActionView, detailsFadeView, fileDetailsContainer, infoDividerView, moveActionView, renameActionView, shareActionView, topDividerView)
    }

    companion object {
        /**
         * The inflater keeps no state between calls, so every caller can share this one instance.
         */
        val INSTANCE: SelectedFileItemActionMenuInflater = SelectedFileItemActionMenuInflater()
    }
}
