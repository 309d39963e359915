/*
 * Ten mixed-case text run names, the element type of the lists returned by getReplaceableTexts;
 * getEntries returns a field set once at class load.
 */
package code.data;

import androidx.room.p;

import kotlin.enums.EnumEntries;

public enum RiveTextRunName {
    AppName,
    AccessibilityTitle,
    DownloadedAppsItem,
    DownloadedAppsTitle,
    AccessibilityServiceLabel,
    AccessibilityServiceTitle,
    AccessibilityServiceSwitchLabel,
    AccessibilityServiceEnableDialogTitle,
    AccessibilityServiceEnableDialogOk,
    AccessibilityServiceEnableDialogCancel;


    private static final EnumEntries $ENTRIES = p.n(values());

    public static EnumEntries<RiveTextRunName> getEntries() {
        return $ENTRIES;
    }
}
