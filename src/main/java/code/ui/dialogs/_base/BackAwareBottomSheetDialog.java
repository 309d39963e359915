package code.ui.dialogs._base;

import android.annotation.SuppressLint;
import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

import code.utils.interfaces.TypedDialogOwner;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A [BottomSheetDialog] whose hardware back press closes the owning
 * dialog only when that dialog allows closing on back press.
 */
public final class BackAwareBottomSheetDialog extends BottomSheetDialog {
    public final BaseBottomSheetDialog<TypedDialogOwner, ViewBinding> dialog;

    public BackAwareBottomSheetDialog(BaseBottomSheetDialog dialog, ContextWrapper context, int theme) {
        super(context, theme);
        this.dialog = dialog;
    }

    /**
     * The super call is skipped, so back press does nothing unless closeOnBackPress is set;
     * close() then runs instead of the default dismissal.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() { if (dialog.closeOnBackPress) dialog.close(); }
}
