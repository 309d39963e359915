/*
 * A single click handler for settings targets. The click type chooses a cast and a reaction:
 * toggling rows and switches, deleting the image on screen, starting graphic key creation, hiding
 * progress, or going back.
 */
package code.list.view

import android.view.View
import code.data.ActionKeyType
import code.data.FileItem
import code.data.LockType
import code.databinding.FragmentLockAppsBinding
import code.databinding.SwitchViewBinding
import code.list.utils.ListAction
import code.list.view.notifications_blocker.NotificationsIgnoredAppView
import code.ui.dialogs.file_manager.delete_files.DeleteFilesDialog
import code.ui.main_more._common.image_viewer.ImageViewerActivity
import code.ui.main_more.settings.lock_apps.LockAppsSettingsFragment
import code.ui.main_protection._self.ProtectionFragment
import code.ui.main_protection.threats_list.ThreatsListFragment
import code.utils.interfaces.ListListener

/**
 * Click listener shared by several screens; clickType picks the target's type and the action.
 */
class SettingsClickListener(val clickType: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any type above 5 is taken as a switch binding and flips its switch.
        when (clickType) {
            0 -> {
                // An options menu switch row: the menu toggles it.
                val item = target as SwitchItemView
                // Sends the row itself, not its model; SwitchCheckedListener reports a switch
                // toggle the same way but as ACTION2.
                item.notifyListener(ListAction.ACTION_RATED_APP, item)
            }
            1 -> {
                // The app icon of a hidden-apps row toggles its check box.
                val item = target as NotificationsIgnoredAppView
                // Sets the box to the opposite of the model's selected flag. With no model the
                // comparison is false, so the box ends up unchecked.
                item.layout.selectedCheckbox.isChecked = item.model?.selected == false
            }
            2 -> {
                // Delete the image on screen, after the delete dialog confirms.
                val activity = target as ImageViewerActivity
                // With no image loaded, the click does nothing.
                val image = activity.imageFile ?: return
                // The activity must implement ListListener, or the cast throws; the dialog gets a
                // list of one file typed as an image.
                DeleteFilesDialog.show(
                    activity as ListListener,
                    listOf(FileItem(path = image.path, type = FileItem.Type.IMAGE, name = image.name))
                )
            }
            3 -> {
                // Choosing the graphic key creates one, unless it is already the chosen type.
                val fragment = target as LockAppsSettingsFragment
                if (!(fragment.binding as FragmentLockAppsBinding).graphKeyBtn.isChecked) {
                    fragment.openKeyScreen(ActionKeyType.CREATE_KEY, LockType.GRAPHIC)
                }
            }
            4 -> (target as ProtectionFragment).hideProgress()
            // Goes through the back-press dispatcher, so registered back callbacks run just as
            // they do for a system back.
            5 -> (target as ThreatsListFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> (target as SwitchViewBinding).switchView.toggle()
        }
    }
}
