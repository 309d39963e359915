/*
 * Navigation directions from the More screen to the file manager, carrying the app-bar flag and a
 * storage type in the arguments Bundle.
 */
package code.ui.main_more._self

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.interfaces.IMultimedia
import java.io.Serializable

data class FileManagerNavAction(
    val showAppBar: Boolean = false,
    private val type: IMultimedia.Type = IMultimedia.Type.INTERNAL_STORAGE
) : NavDirections {

    override val actionId: Int = R.id.action_moreFragment_to_fileManagerFragment

    override val arguments: Bundle
        get() {

            val result = Bundle()
            result.putBoolean("@string/show_app_bar", showAppBar)
            // The type is stored as Parcelable if its class implements Parcelable, otherwise as
            // Serializable; if it is neither, the Bundle has no "type" entry.
            if (Parcelable::class.java.isAssignableFrom(IMultimedia.Type::class.java)) {
                result.putParcelable("type", this.type as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IMultimedia.Type::class.java)) {
                result.putSerializable("type", this.type as Serializable?)
            }
            return result
        }

    override fun toString(): String =
        "ActionMoreFragmentToFileManagerFragment(StringShowAppBar=$showAppBar, type=$type)"
}
