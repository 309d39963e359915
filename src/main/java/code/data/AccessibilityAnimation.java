/*
 * Lists the two accessibility-service animations as IRiveAnimation values, whose getName returns
 * each constant's declared identifier, such as StartAccessibilityService.
 */
package code.data;

import kotlinx.coroutines.j0;

public enum AccessibilityAnimation implements IRiveAnimation {
    StartAccessibilityService,
    RestartAccessibilityService;

    private static final kotlin.enums.EnumEntries $ENTRIES = j0.i(values());

    public static kotlin.enums.EnumEntries<AccessibilityAnimation> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getName() {
        return name();
    }
}
