/*
 * Forwards each direction to one OptimizationActionFactory builder with its arguments untouched,
 * and returns whatever that builder returns. Some names differ from their builders: toClean calls
 * the clear-cache builder and toApks the generic createActionWithArgs.
 */
package code.ui.main_optimization._self

/**
 * Directions from the optimization screen, under the names OptimizationFragment uses. Each hands
 * on to the OptimizationActionFactory builder, so the mask bits mean the same there.
 */
object OptimizationDirections {
    @JvmStatic
    fun toAcceleration(mask: Int, needShowAd: Boolean, isOpenedFromNotification: Boolean) =
        OptimizationActionFactory.createAccelerationAction(mask, needShowAd, isOpenedFromNotification)

    /**
     * The two Boolean arguments share a type, so passing them swapped still compiles; needShowAd
     * comes before isOpenedFromNotification in every direction.
     */
    @JvmStatic
    fun toBattery(mask: Int, needShowAd: Boolean, isOpenedFromNotification: Boolean) =
        OptimizationActionFactory.createBatteryAction(mask, needShowAd, isOpenedFromNotification)

    @JvmStatic
    fun toClean(mask: Int, needShowAd: Boolean, isOpenedFromNotification: Boolean) =
        OptimizationActionFactory.createClearCacheAction(mask, needShowAd, isOpenedFromNotification)

    @JvmStatic
    fun toAppData(mask: Int, needShowAd: Boolean, isOpenedFromNotification: Boolean) =
        OptimizationActionFactory.createClearAppDataAction(mask, needShowAd, isOpenedFromNotification)

    @JvmStatic
    fun toLargestFiles(mask: Int, needShowAd: Boolean, isOpenedFromNotification: Boolean) =
        OptimizationActionFactory.createClearLargestFilesAction(mask, needShowAd, isOpenedFromNotification)

    @JvmStatic
    fun toTrashBin(mask: Int, needShowAd: Boolean, isOpenedFromNotification: Boolean) =
        OptimizationActionFactory.createClearTrashBinAction(mask, needShowAd, isOpenedFromNotification)

    @JvmStatic
    fun toDuplicates(mask: Int, needShowAd: Boolean, isOpenedFromNotification: Boolean) =
        OptimizationActionFactory.createClearDuplicateFilesAction(mask, needShowAd, isOpenedFromNotification)

    @JvmStatic
    fun toScreenshots(mask: Int, needShowAd: Boolean, isOpenedFromNotification: Boolean) =
        OptimizationActionFactory.createClearScreenshotsAction(mask, needShowAd, isOpenedFromNotification)

    @JvmStatic
    fun toDownloads(mask: Int, needShowAd: Boolean, isOpenedFromNotification: Boolean) =
        OptimizationActionFactory.createClearDownloadsAction(mask, needShowAd, isOpenedFromNotification)

    @JvmStatic
    fun toUnusedApps(mask: Int, needShowAd: Boolean, isOpenedFromNotification: Boolean) =
        OptimizationActionFactory.createClearUnusedAppsAction(mask, needShowAd, isOpenedFromNotification)

    /**
     * Unlike the others, toApks takes mask last and adds pathList, which may be null and is
     * forwarded as is; positional callers must keep this order, since it matches
     * createActionWithArgs.
     */
    @JvmStatic
    fun toApks(needShowAd: Boolean, pathList: Array<String>?, isOpenedFromNotification: Boolean, mask: Int) =
        OptimizationActionFactory.createActionWithArgs(needShowAd, pathList, isOpenedFromNotification, mask)
}
