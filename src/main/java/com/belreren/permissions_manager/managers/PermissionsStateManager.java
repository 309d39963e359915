/*
 * Holds the current permission request and, as a saved-state provider, writes that request's logic
 * code and extras bundle into the state the registry persists. StateFactory describes how a
 * request is built from a bundle and a string.
 */
package com.belreren.permissions_manager.managers;

import android.os.Bundle;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import com.belreren.permissions_manager.common.Loggable;
import com.belreren.permissions_manager.data.PermissionItem;
import com.belreren.permissions_manager.data.PermissionRequest;
import com.belreren.permissions_manager.utils.AppTools;

import kotlin.Pair;

public final class PermissionsStateManager implements SavedStateRegistry.SavedStateProvider, Loggable {
    public PermissionItem config;
    public PermissionRequest currentState;
    public boolean dirty;
    public boolean restored;

    public interface StateFactory {
        PermissionRequest createState(Bundle bundle, String str);
    }

    /**
     * Called by the saved-state registry when state is saved. Each value is read null-safely, so a
     * manager with no current request still returns a bundle, with both keys mapped to null.
     */
    @Override
    public final Bundle saveState() {
        Toast toast = AppTools.toast;
        String tag = Loggable.TagResolver.resolveTag(this);
        PermissionRequest permissionRequest = this.currentState;
        LogicProvider logic = permissionRequest != null ? permissionRequest.logic : null;
        String logicCode = logic != null ? logic.getLogicCode() : null;
        // Logs the logic code under the class tag before the bundle is built.
        AppTools.logDebug(tag, "saveState(logicCode:" + logicCode + ")");
        PermissionRequest permissionRequest2 = this.currentState;
        LogicProvider logic2 = permissionRequest2 != null ? permissionRequest2.logic : null;
        String logicCode2 = logic2 != null ? logic2.getLogicCode() : null;
        // Whatever reads this state back must use these exact key strings; renaming them means
        // bundles that were already saved no longer match by key.
        Pair<String, String> logicPair = new Pair<>("com.belreren.permissions_manager.data.manager.LOGIC_CODE_KEY", logicCode2);
        PermissionRequest permissionRequest3 = this.currentState;
        Bundle extras = permissionRequest3 != null ? permissionRequest3.extras : null;
        // The extras bundle is stored as a nested Bundle under the payload key, next to the logic
        // code string.
        return BundleKt.bundleOf(logicPair, new Pair<>("com.belreren.permissions_manager.data.manager.PAYLOAD_KEY", extras));
    }

    @Override
    public final String getTAG() {
        return Loggable.TagResolver.resolveTag(this);
    }
}
