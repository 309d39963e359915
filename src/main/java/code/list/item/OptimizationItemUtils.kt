/*
 * Compares two optimization items by trash type and by the app package, uid and path list of their
 * process info; path lists must match element by element in the same order.
 */
package code.list.item

import code.data.OptimizationItem

fun OptimizationItem.isSameOptimizationItem(item: OptimizationItem): Boolean {
    return trashType == item.trashType
        && processInfo.appPackage == item.processInfo.appPackage
        && processInfo.uid == item.processInfo.uid
        && processInfo.pathList == item.processInfo.pathList
}
