/*
 * Builds the navigation actions of the optimization screen, always with showAppBar false, after a
 * bit mask has reset chosen arguments. Which bit resets which argument depends on the method: bit
 * 4 clears the notification flag in every method except createActionWithArgs, which uses bit 4 for
 * the array and bit 8 for that flag, and only createBatteryAction reads bit 2, for needShowAd.
 * Bits that a method does not test are ignored.
 */
package code.ui.main_optimization._self;

// Each set bit of mask makes the matching argument fall back to its default value.
public final class OptimizationActionFactory {

    /**
     * needShowAd passes through unmasked. Example: mask 12 yields a null array and a false
     * notification flag, while mask 4 drops the array but keeps the flag.
     */
    public static OptimizationToClearApkFilesAction createActionWithArgs(boolean needShowAd, String[] array, boolean isOpenedFromNotification, int mask) {
        // A reset array becomes null, not an empty array, so the action receives null in place of
        // whatever array the caller gave.
        String[] list = (mask & 4) != 0 ? null : array;
        boolean openedFromNotification;

        openedFromNotification = (mask & 8) == 0 ? isOpenedFromNotification : false;


        return new OptimizationToClearApkFilesAction(false, needShowAd, list, openedFromNotification);
    }

    public static ClearAppDataAction createClearAppDataAction(int mask, boolean needShowAd, boolean isOpenedFromNotification) {
        // Example: mask 4 with isOpenedFromNotification true yields false; mask 2 is not tested
        // here, so needShowAd stays as given.
        boolean openedFromNotification = (mask & 4) == 0 ? isOpenedFromNotification : false;

        return new ClearAppDataAction(false, needShowAd, openedFromNotification);
    }

    public static ClearCacheAction createClearCacheAction(int mask, boolean needShowAd, boolean isOpenedFromNotification) {
        boolean openedFromNotification = (mask & 4) == 0 ? isOpenedFromNotification : false;

        return new ClearCacheAction(false, needShowAd, openedFromNotification);
    }

    public static BatteryAction createBatteryAction(int mask, boolean needShowAd, boolean isOpenedFromNotification) {
        boolean showAd;
        boolean openedFromNotification;

        // Example: mask 2 clears only needShowAd, mask 4 only the notification flag, and mask 6
        // both.
        showAd = (mask & 2) == 0 ? needShowAd : false;

        openedFromNotification = (mask & 4) == 0 ? isOpenedFromNotification : false;

        return new BatteryAction(false, showAd, openedFromNotification);
    }

    /**
     * mask comes first here, unlike createActionWithArgs, where it is the last parameter.
     */
    public static AccelerationAction createAccelerationAction(int mask, boolean needShowAd, boolean isOpenedFromNotification) {
        boolean openedFromNotification = (mask & 4) == 0 ? isOpenedFromNotification : false;

        return new AccelerationAction(false, needShowAd, openedFromNotification);
    }

    public static ClearDownloadsAction createClearDownloadsAction(int mask, boolean needShowAd, boolean isOpenedFromNotification) {
        boolean openedFromNotification;

        // mask 0 passes both flags through; any mask with bit 4 set, such as 5 or 12, forces
        // false.
        openedFromNotification = (mask & 4) == 0 ? isOpenedFromNotification : false;

        return new ClearDownloadsAction(false, needShowAd, openedFromNotification);
    }

    public static ClearDuplicateFilesAction createClearDuplicateFilesAction(int mask, boolean needShowAd, boolean isOpenedFromNotification) {
        boolean openedFromNotification = (mask & 4) == 0 ? isOpenedFromNotification : false;

        return new ClearDuplicateFilesAction(false, needShowAd, openedFromNotification);
    }

    public static ClearScreenshotsAction createClearScreenshotsAction(int mask, boolean needShowAd, boolean isOpenedFromNotification) {
        boolean openedFromNotification = (mask & 4) == 0 ? isOpenedFromNotification : false;

        return new ClearScreenshotsAction(false, needShowAd, openedFromNotification);
    }

    public static ClearTrashBinAction createClearTrashBinAction(int mask, boolean needShowAd, boolean isOpenedFromNotification) {
        boolean openedFromNotification;

        openedFromNotification = (mask & 4) == 0 ? isOpenedFromNotification : false;

        return new ClearTrashBinAction(false, needShowAd, openedFromNotification);
    }

    public static ClearUnusedAppsAction createClearUnusedAppsAction(int mask, boolean needShowAd, boolean isOpenedFromNotification) {
        boolean openedFromNotification;

        // Example: mask 8 has no bit 4, so the notification flag passes through unchanged.
        openedFromNotification = (mask & 4) == 0 ? isOpenedFromNotification : false;

        return new ClearUnusedAppsAction(false, needShowAd, openedFromNotification);
    }

    public static ClearLargestFilesAction createClearLargestFilesAction(int mask, boolean needShowAd, boolean isOpenedFromNotification) {
        boolean openedFromNotification;

        // needShowAd is never reset here; only the notification flag reacts to the mask.
        openedFromNotification = (mask & 4) == 0 ? isOpenedFromNotification : false;

        return new ClearLargestFilesAction(false, needShowAd, openedFromNotification);
    }
}
