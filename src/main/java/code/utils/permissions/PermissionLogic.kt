/*
 * Maps each feature that asks for permissions to the permission types it needs. createPermissions
 * turns the types into dialog items, adding consent text and a bundle where a type needs them. The
 * name serves as the logic code, so renaming an entry breaks codes already saved in state or
 * intents, and reordering shifts the ordinals other code reads.
 */
package code.utils.permissions

import android.os.Bundle
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.FileSizeHelper
import code.utils.tools.SystemTools
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.data.PermissionItem
import com.belreren.permissions_manager.managers.LogicProvider

/**
 * Why permissions are asked: each logic lists the permissions its feature needs. The code kept in
 * saved state and in intents is the name. BackToAppPermissionReceiver reopens the app after the
 * settings screens by ordinal (not for 1, 3, 22, 26, or above 27), so the order is fixed; the
 * RESERVED entries only hold places.
 */
enum class PermissionLogic(private vararg val types: PermissionType) : LogicProvider {
    HOME_ACCELERATION(PermissionType.STATISTICS),
    TURN_ON_VPN(PermissionType.VPN),
    HOME_BATTERY_OPTIMIZER(PermissionType.STATISTICS),
    FILE_WORK_SD_CARD_PERMISSION_REQUEST_LOGIC_CODE(PermissionType.STORAGE),
    HOME_CLEAN_APK_FILES(PermissionType.STORAGE),
    HOME_CLEAN_APP_DATA(PermissionType.STORAGE),
    HOME_CLEAN_DOWNLOADS(PermissionType.STORAGE),
    HOME_CLEAN_LARGEST_FILES(PermissionType.STORAGE),
    HOME_CLEAN_SCREENSHOTS(PermissionType.STORAGE),
    HOME_CLEAN_TRASH_BIN(PermissionType.STORAGE),
    HOME_CLEAN_DUPLICATE_FILES(PermissionType.STORAGE),
    HOME_CLEAN_UNUSED_APPS(PermissionType.STATISTICS),
    /**
     * Two types give two items, in this order.
     */
    ACTIVATE_ADVANCED_ACCELERATION_PERMISSION_REQUEST_LOGIC_CODE(PermissionType.STATISTICS, PermissionType.ACCESSIBILITY_SERVICE),
    ACTIVATE_ADVANCED_BATTERY_OPTIMIZATION_PERMISSION_REQUEST_LOGIC_CODE(PermissionType.STATISTICS, PermissionType.ACCESSIBILITY_SERVICE),
    /**
     * Of these types, only LORLEBEX gets consent text in its item.
     */
    ANTIVIRUS_SCAN_PERMISSION_CODE(PermissionType.STORAGE, PermissionType.LORLEBEX),
    RTP_PERMISSIONS_CODE(PermissionType.SHOW_NOTIFICATIONS),
    BATTERY_MANAGER(PermissionType.WRITE_SETTINGS),
    BATTERY_MANAGER_DETAIL_BATTERY_MODE(PermissionType.WRITE_SETTINGS, PermissionType.DO_NOT_DISTURB),
    BATTERY_MANAGER_SELECT_BATTERY_MODE(PermissionType.WRITE_SETTINGS, PermissionType.DO_NOT_DISTURB),
    BATTERY_MANAGER_SETUP_AUTO_MODE(PermissionType.WRITE_SETTINGS, PermissionType.DO_NOT_DISTURB),
    FILE_PC(PermissionType.STORAGE),
    MULTIMEDIA_MAIN_PERMISSION_REQUEST_LOGIC_CODE(PermissionType.STORAGE),
    MULTIMEDIA_SELECT_DIR_DIALOG_PERMISSION_REQUEST_LOGIC_CODE(PermissionType.STORAGE),
    /**
     * Entries with no types produce an empty list of items.
     */
    RESERVED_23,
    RESERVED_24,
    RESERVED_25,
    MULTIMEDIA_HIDDEN_FOLDER_PERMISSION_REQUEST_LOGIC_CODE(PermissionType.STORAGE),
    SMART_PANEL(PermissionType.SHOW_NOTIFICATIONS);

    /**
     * The accessibility service's item names its component and process when no bundle is given;
     * the cloud scan's item says what agreeing to it means.
     */
    override fun createPermissions(bundle: Bundle?): List<PermissionItem> = types.map {
        // All other types get null text.
        val text = if (it == PermissionType.LORLEBEX) FileSizeHelper.getString2(R.string.lorlebex_consent_text) else null
        // A given bundle wins for every type; with no bundle, only ACCESSIBILITY_SERVICE gets a
        // built one and the rest get null.
        PermissionItem(it, text, if (it == PermissionType.ACCESSIBILITY_SERVICE) bundle ?: SystemTools.createAccessibilityBundle() else bundle)
    }

    /**
     * Same as createPermissions.
     */
    fun getPermissions(bundle: Bundle?): List<PermissionItem> = createPermissions(bundle)

    /**
     * The enum name doubles as the logic code, e.g. "TURN_ON_VPN".
     */
    override fun getLogicCode(): String = name

    companion object {
        /** An unknown name gives a placeholder that asks for nothing. */
        fun fromName(name: String): PermissionLogic = entries.firstOrNull { it.name == name } ?: RESERVED_23

        /**
         * Same as fromName; e.g. "TURN_ON_VPN" gives one VPN item, while an unknown name gives
         * RESERVED_23 and an empty list.
         */
        fun parse(name: String): PermissionLogic = fromName(name)
    }
}
