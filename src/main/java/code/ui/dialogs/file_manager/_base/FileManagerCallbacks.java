/*
 * Host contract for the file manager dialogs: switching multi-select and reaching the view
 * contract.
 */
package code.ui.dialogs.file_manager._base;

import code.ui._base.ActivityHost;
import code.utils.interfaces.ViewContract;

public interface FileManagerCallbacks extends ActivityHost {
    void setMultiSelect(boolean flag);

    ViewContract getViewContract();
}
