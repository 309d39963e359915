/*
 * Function value that maps a PermissionItem to the name of its type.
 */
package com.belreren.permissions_manager.managers

import com.belreren.permissions_manager.data.PermissionItem

val PermissionNameSelector: (PermissionItem) -> String = { it.type.name }
