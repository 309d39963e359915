package com.belreren.permissions_manager.common

/**
 * The logger a permission dialog host hands out (PermissionDialogHost.getLogger).
 */
interface PermissionLogger
