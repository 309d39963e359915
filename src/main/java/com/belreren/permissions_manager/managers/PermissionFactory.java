/*
 * Tagged factory that turns a logic provider and a bundle of arguments into a permission request
 * builder.
 */
package com.belreren.permissions_manager.managers;

import android.os.Bundle;

import com.belreren.permissions_manager.common.Tagged;
import com.belreren.permissions_manager.data.PermissionRequestBuilder;

public interface PermissionFactory extends Tagged {
    PermissionRequestBuilder createPermissionData(LogicProvider logicProvider, Bundle bundle);
}
