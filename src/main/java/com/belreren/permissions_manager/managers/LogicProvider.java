/*
 * Supplies a logic code string and builds the list of permission items from a bundle.
 */
package com.belreren.permissions_manager.managers;

import android.os.Bundle;

import com.belreren.permissions_manager.data.PermissionItem;

import java.util.List;

public interface LogicProvider {
    List<PermissionItem> createPermissions(Bundle bundle);

    String getLogicCode();
}
