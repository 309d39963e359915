package code.utils.interfaces;

import code.ui.dialogs.LoadingDialog;

/**
 * Interface for providing a dialog.
 *
 * @see TypedDialogOwner
 */
public interface DialogHost extends TypedDialogOwner {
    /**
     * Returns the dialog.
     */
    LoadingDialog getDialog();
}
