/*
 * Derives sizes and enabled state for optimization items and settings. totalSize reads each item's
 * size from its model. The settings helpers inspect requiredPermissions, and isEnabled needs both
 * the enabled preference and PermissionsManager reporting those permissions as granted.
 */
package code.data

import code.list.item.OptimizationCompactItem
import code.list.item.OptimizationExpandableItem
import code.list.item.OptimizationFileItem
import code.list.item.OptimizationProcessItem
import code.list.item.SelectableOptimizationItem
import code.utils.AppState
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.managers.PermissionsManager

/**
 * Each SelectableOptimizationItem subtype needs its own branch here; any other item counts 0.
 */
val SelectableOptimizationItem.totalSize get() = when (this) {
    is OptimizationCompactItem -> model.processInfo.size
    is OptimizationFileItem -> model.processInfo.size
    is OptimizationProcessItem -> model.processInfo.size
    is OptimizationExpandableItem -> model.totalSize
    else -> 0L
}

/**
 * The property getter and this function would both compile to getTotalSize with the same receiver,
 * so the JVM name keeps their signatures apart.
 */
@JvmName("totalSizeOf")
fun SelectableOptimizationItem.getTotalSize() = totalSize

fun AdvancedOptimizationSettings.hasAccessibilityServicePermission() = requiredPermissions.any { it.type == PermissionType.ACCESSIBILITY_SERVICE }

/**
 * The && short-circuits, so permissions are checked only when the preference is on.
 */
fun AdvancedOptimizationSettings.isEnabled() = enabledPref.value && PermissionsManager.arePermissionsGranted(AppState.AppProvider.app, *requiredPermissions)
