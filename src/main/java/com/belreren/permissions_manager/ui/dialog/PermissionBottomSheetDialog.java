/*
 * Bottom sheet dialog tied to its owning permission dialog, which decides what back does: back
 * cancels the owner's dialog only when the owner is cancelable.
 */
package com.belreren.permissions_manager.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belreren.permissions_manager.utils.AppTools;

public final class PermissionBottomSheetDialog extends BottomSheetDialog {
    public final PMDialogBase<PMDialogFragmentHost> owner;

    public PermissionBottomSheetDialog(Context context, PMDialogBase<PMDialogFragmentHost> pMDialogBase, int i) {
        super(context, i);
        this.owner = pMDialogBase;
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public final void onBackPressed() {
        PMDialogBase<PMDialogFragmentHost> pMDialogBase = this.owner;
        if (pMDialogBase.cancelable) {
            AppTools.logDebug("PermissionDialog", "cancel()");
            // Cancels the dialog the owner reports, which can be null and is then left alone.
            BottomSheetDialog dialog = pMDialogBase.getDialog();
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }
}
