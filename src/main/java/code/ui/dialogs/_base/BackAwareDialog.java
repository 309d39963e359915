package code.ui.dialogs._base;

import android.app.Dialog;
import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

import code.utils.interfaces.TypedDialogOwner;

/**
 * A [Dialog] whose hardware back press cancels it only if closing
 * isn't prevented by the owning dialog.
 */
public final class BackAwareDialog extends Dialog {
    public final BaseDialog<TypedDialogOwner, ViewBinding> dialog;

    public BackAwareDialog(BaseDialog dialog, ContextWrapper context, int theme) {
        super(context, theme);
        this.dialog = dialog;
    }

    /**
     * Back press is ignored while preventDialogClose is set; otherwise the dialog is cancelled
     * rather than plainly dismissed.
     */
    @Override
    public void onBackPressed() { if (!dialog.preventDialogClose) cancel(); }
}
