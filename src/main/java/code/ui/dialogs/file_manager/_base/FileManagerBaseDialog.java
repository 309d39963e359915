/*
 * Base for file manager dialogs built on BasePermissionsDialog that meets FileManagerCallbacks by
 * forwarding to the dialog's listener, its host activity and Tools. Multi-select is shown as the
 * owner's progress, and the view contract is the listener itself.
 */
package code.ui.dialogs.file_manager._base;

import android.os.Handler;
import android.os.Looper;

import androidx.viewbinding.ViewBinding;

import com.belreren.billing_google_play_wrapper.BillingOwner;

import code.ui._base.ActivityHost;
import code.ui._base.BaseActivity;
import code.ui.dialogs._base.BasePermissionsDialog;
import code.utils.interfaces.DialogType;
import code.utils.interfaces.DialogOwner;
import code.utils.interfaces.HostContext;
import code.utils.interfaces.ViewContract;
import code.utils.tools.Tools;

public abstract class FileManagerBaseDialog<T extends ViewContract, VB extends ViewBinding>
        extends BasePermissionsDialog<T, VB> implements FileManagerCallbacks {

    /**
     * The owner shows the progress: it is shown while multi-select is on and dismissed when it is
     * off. Nothing happens without an owner.
     */
    @Override
    public final void setMultiSelect(boolean multiSelect) {
        DialogOwner progressView = getListener();
        if (progressView != null) {
            // The progress is shown with an empty message string.
            if (multiSelect) progressView.showProgress(""); else progressView.dismissProgress();
        }
    }

    @Override
    public final BaseActivity<?> getBaseActivity() {
        return ActivityHost.DefaultImpls.getBaseActivityOf(this);
    }

    @Override
    public final T getViewContract() { return getListener(); }

    @Override
    public final BillingOwner getBillingWrapper() {
        // The cast throws ClassCastException if the host activity does not implement BillingOwner.
        return (BillingOwner) requireActivity();
    }

    @Override
    public final Handler getHandler() {
        // Each call creates a new Handler bound to the main looper, so anything posted through it
        // runs on the UI thread.
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public final void showMessage(String message, boolean isError) {
        Tools.Static.showToast(message, isError);
    }

    @Override
    public final HostContext getContextProvider() {
        // The method reference reads getContext at each call rather than capturing the context
        // once.
        return this::getContext;
    }

    public FileManagerBaseDialog(DialogType type, boolean canSelectFile) { super(type, canSelectFile); }
}
