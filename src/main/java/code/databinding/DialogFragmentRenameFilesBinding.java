/*
 * Binds the LinearLayoutCompat root of dialog_fragment_rename_files to a title view, a text input
 * and two buttons. bind is the only factory here: it takes an already inflated root and looks up
 * cancelButton, okButton, textInput and titleView in that order. It returns a binding holding all
 * four, or throws naming the first one missing.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for <code>dialog_fragment_rename_files.xml</code>.
 */
public final class DialogFragmentRenameFilesBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton okButton;

    @NonNull
    public final TextInputEditText textInput;

    @NonNull
    public final AppCompatTextView titleView;

    public DialogFragmentRenameFilesBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton cancelButton,
            @NonNull AppCompatButton okButton,
            @NonNull TextInputEditText textInput,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.textInput = textInput;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentRenameFilesBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // id is reassigned before every lookup, so after a break it still holds the failing id.
        // For example, if okButton is absent, id equals R.id.okButton, and textInput and titleView
        // are never searched.
        missingId: {
            id = R.id.cancelButton;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.okButton;
            AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.textInput;
            TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast to LinearLayoutCompat runs only after all four children are found, so a
            // root of the wrong type that also lacks a child reports the missing id first.
            return new DialogFragmentRenameFilesBinding((LinearLayoutCompat) rootView, cancelButton,
                    okButton, textInput, titleView);
        }
        // getResourceName throws Resources.NotFoundException if the id has no name in the root's
        // resources, which would surface instead of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
