/*
 * Holds the Settings package name and fixed lists of string keys, grouped by the screen action
 * they match: close or force stop, confirm, clear cache, clear data, storage and permissions.
 */
package com.belreren.clear_cache_accessibility_service;

import java.util.List;

public final class ClearCacheStrings {
    /**
     * Not final, so any code can reassign it at run time; the key lists below are final.
     */
    public static String settingsPackage = "com.android.settings";

    /**
     * listOf gives read-only lists that keep this order, so a caller walking a list tries the keys
     * in the order written.
     */
    public static final List<String> closeKeywords = kotlin.collections.CollectionsKt.listOf(new String[]{"privacy_apps_close", "close",
            "menu_item_force_stop", "force_stop"});
    public static final List<String> okKeywords = kotlin.collections.CollectionsKt.listOf(new String[]{"ok", "okay", "btn_ok"});
    public static final List<String> clearCacheKeywords = kotlin.collections.CollectionsKt.listOf(new String[]{"app_manager_clear_cache",
            "clear_cache_btn_text"});
    public static final List<String> clearDataKeywords = kotlin.collections.CollectionsKt.listOf("app_manager_menu_clear_data");
    public static final List<String> storageKeywords = kotlin.collections.CollectionsKt.listOf(new String[]{"storage_settings",
            "storage_settings_for_app", "storage_internal", "permgrouplab_storage", "storage_use"});
    public static final List<String> permissionKeywords = kotlin.collections.CollectionsKt.listOf("permissions_label");
}
