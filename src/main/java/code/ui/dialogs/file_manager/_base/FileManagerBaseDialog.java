package code.ui.dialogs.file_manager._base;

import androidx.viewbinding.ViewBinding;

import code.ui._base.ActivityHost;
import code.ui._base.BaseActivity;
import code.ui.dialogs._base.BasePermissionsDialog;
import code.utils.interfaces.DialogType;
import code.utils.interfaces.ProgressView;
import code.utils.interfaces.ViewContract;

public abstract class FileManagerBaseDialog<T extends ViewContract, VB extends ViewBinding>
        extends BasePermissionsDialog<T, VB> implements FileManagerCallbacks {

    /**
     * The presenter serves as the progress view: progress is shown while multi-select is on and
     * dismissed when it is off. Nothing happens without a presenter.
     */
    @Override
    public final void setMultiSelect(boolean multiSelect) {
        ProgressView progressView = this.presenter;
        if (progressView != null) {
            if (multiSelect) progressView.showProgress(null); else progressView.dismissProgress();
        }
    }

    @Override
    public final BaseActivity<?> getBaseActivity() {
        // Delegates to ActivityHost's default implementation.
        return ActivityHost.DefaultImpls.getBaseActivity(this);
    }

    @Override
    public final T getPresenter() { return presenter; }

    public FileManagerBaseDialog(DialogType type, boolean canSelectFile) { super(type, canSelectFile); }
}
