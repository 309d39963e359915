/*
 * Each entry pairs a menu action with the string resource of its label. getTitle turns that
 * resource into text on demand. getIcon and switchDef always return null, so every entry appears
 * as a plain text row with no icon or toggle state. Entries hold no state besides the label id, so
 * any number of menus can share the same constants.
 */
package code.data;

import android.graphics.drawable.Drawable;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.utils.FileSizeHelper;

/**
 * Entries of the options menus (top-right menu and item menus). A screen passes a list of these
 * to the menu dialog and gets back the index of the chosen one.
 */
public enum OptionsMenuItem {
    /**
     * Opposing actions such as SHOW_INFO and HIDE_INFO are separate entries, each with its own
     * label resource.
     */
    SHOW_INFO(R.string.menu_show_info),
    HIDE_INFO(R.string.menu_hide_info),
    SELECT_ALL(R.string.menu_select_all),
    DESELECT_ALL(R.string.menu_deselect_all),
    SELECT_APP(R.string.menu_select_app),
    HIDE_APP(R.string.menu_hide_app),
    HIDE_SELECTED_APPS(R.string.menu_hide_selected_apps),
    HIDDEN_APPS(R.string.menu_hidden_apps),
    SHOW_SYSTEM_APP(R.string.menu_show_system_apps),
    HIDE_SYSTEM_APP(R.string.menu_hide_system_apps),
    IGNORE_LIST(R.string.menu_ignore_list),
    PROPERTIES(R.string.properties),
    DELETE(R.string.delete),
    DELETE_ALL(R.string.menu_delete_all),
    CREATE_FOLDER(R.string.text_create_folder),
    CREATE_PASSWORD_KEY(R.string.menu_create_password_key),
    CREATE_GRAPH_KEY(R.string.menu_create_graph_key),
    FINGERPRINT_SETTINGS(R.string.menu_fingerprint_settings),
    GROUP_BY_APPS(R.string.menu_group_by_apps),
    NOT_GROUP_BY_APPS(R.string.menu_not_group_by_apps),
    OPEN_GROUPED_NOTIFICATION(R.string.menu_open_grouped_notifications),
    DISABLE_GROUP_SECTION(R.string.menu_disable_group_section),
    DISABLE_HISTORY_SECTION(R.string.menu_disable_history_section),
    TEMPERATURE_UNITS(R.string.text_choose_temperature_units),
    TEMPERATURE_UNIT_CELSIUS(R.string.celsius),
    TEMPERATURE_UNIT_FAHRENHEIT(R.string.fahrenheit),
    BATTERY_POWER_MODE_CURRENT(R.string.battery_power_mode_current),
    BATTERY_POWER_MODE_SMART(R.string.battery_power_mode_smart),
    BATTERY_POWER_MODE_MAX(R.string.battery_power_mode_max),
    BATTERY_POWER_MODE_SLEEP(R.string.battery_power_mode_sleep),
    TEST_ACTION(R.string.menu_test_action),
    TEST_WRITE_LOG_FILE(R.string.menu_test_write_log_file),
    TEST_SHARE_LOG_FILE(R.string.menu_test_share_log_file),
    TEST_RESET_ADS_CONSENT(R.string.menu_test_reset_ads_consent),
    TEST_REQUEST_ADS_CONSENT(R.string.menu_test_request_ads_consent),
    TEST_RESET_DISABLE_ADS(R.string.menu_test_reset_disable_ads);

    /**
     * The string resource id of the label; it is fixed per entry and read only by getTitle.
     */
    private final int titleRes;

    OptionsMenuItem(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * Looks the label up through FileSizeHelper on every call instead of storing a string, so no
     * text is fixed when the enum first loads.
     */
    public final String getTitle() {
        return FileSizeHelper.INSTANCE.getString(titleRes);
    }

    /**
     * The menus show text only.
     */
    public final Drawable getIcon() {
        return null;
    }

    /**
     * Null: a plain entry, not a switch.
     */
    public final Boolean switchDef() {
        return null;
    }
}
