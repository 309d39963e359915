/*
 * Looks up the saved document-tree URIs for the USB drive, the memory card and the Android/data
 * folder. The permission library's preferences are read first, and the app settings are the
 * fallback wherever a second key exists. Each getter returns the stored string or null, and
 * nothing is parsed or checked here.
 */
package code.utils.storage

import code.utils.AppSettings
import com.belreren.permissions_manager.utils.PermissionPreferences

/**
 * The document trees the user granted: the permission library keeps them in its own preferences,
 * the app's permission screen in the app settings.
 */
object StorageUris {

    /**
     * Any exception thrown while reading the library's preferences becomes null, so a lookup there
     * never throws.
     */
    private fun libraryString(key: String): String? =
        runCatching { PermissionPreferences.sharedPreferences.getString(key, null) }.getOrNull()

    private fun appString(key: String): String? = AppSettings.getPreferences().getString(key, null)

    /** The tree of the USB (OTG) drive; null until one is granted. */
    @JvmStatic
    fun getUsbTreeUri(): String? = libraryString("OTG_TREE_URI")

    @JvmStatic
    fun getSdCardTreeUri(): String? = libraryString("SD_CARD_TREE_URI") ?: appString("PREFS_TREE_URI")

    @JvmStatic
    fun getAndroidDataTreeUri(): String? =
        libraryString("PREFS_TREE_ANDROID_DATA_URI") ?: appString("PREFS_TREE_ANDROID_DATA_URI")
}
