/*
 * Declares one overlay animation constant as an IRiveAnimation, and getName returns its declared
 * identifier, PermissionSettingsSwitchEnable.
 */
package code.data;

import kotlinx.coroutines.j0;

public enum OverlayAnimation implements IRiveAnimation {
    PermissionSettingsSwitchEnable;

    private static final kotlin.enums.EnumEntries $ENTRIES = j0.i(values());

    public static kotlin.enums.EnumEntries<OverlayAnimation> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getName() {
        return name();
    }
}
