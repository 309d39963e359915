/*
 * Gives typed access to the views of the key creation screen, found once under a root
 * LinearLayout. inflate builds the view tree from R.layout.activity_create_key and passes the root
 * to bind. bind looks up every required child by id in a fixed order, then either constructs the
 * binding from all of them or throws, naming the first id it could not find. The constructor only
 * stores references, so every field of a binding built through bind is non-null.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.SetLockStageView;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for <code>activity_create_key.xml</code>.
 */
public final class ActivityCreateKeyBinding implements ViewBinding {
    /**
     * Kept as LinearLayout, matching the cast that bind applies to the root view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout blockChoseSecretQuestion;

    @NonNull
    public final RelativeLayout blockGraphicKey;

    @NonNull
    public final ScrollView blockPassword;

    @NonNull
    public final AppCompatButton btnDone;

    @NonNull
    public final AppCompatTextView explainText;

    @NonNull
    public final AppCompatImageView iconToolbar;

    @NonNull
    public final AppCompatEditText inputSecretKey;

    @NonNull
    public final PatternLockView patternLockView;

    @NonNull
    public final SetLockStageView stepsView;

    @NonNull
    public final TextInputEditText tietPassword;

    @NonNull
    public final TextInputLayout tilPassword;

    @NonNull
    public final AppCompatTextView titleToolbar;

    @NonNull
    public final AppCompatTextView visibleListItem;

    /**
     * Stores the views exactly as passed; bind is the path that guarantees none are missing.
     */
    public ActivityCreateKeyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout blockChoseSecretQuestion,
            @NonNull RelativeLayout blockGraphicKey,
            @NonNull ScrollView blockPassword,
            @NonNull AppCompatButton btnDone,
            @NonNull AppCompatTextView explainText,
            @NonNull AppCompatImageView iconToolbar,
            @NonNull AppCompatEditText inputSecretKey,
            @NonNull PatternLockView patternLockView,
            @NonNull SetLockStageView stepsView,
            @NonNull TextInputEditText tietPassword,
            @NonNull TextInputLayout tilPassword,
            @NonNull AppCompatTextView titleToolbar,
            @NonNull AppCompatTextView visibleListItem) {
        this.rootView = rootView;
        this.blockChoseSecretQuestion = blockChoseSecretQuestion;
        this.blockGraphicKey = blockGraphicKey;
        this.blockPassword = blockPassword;
        this.btnDone = btnDone;
        this.explainText = explainText;
        this.iconToolbar = iconToolbar;
        this.inputSecretKey = inputSecretKey;
        this.patternLockView = patternLockView;
        this.stepsView = stepsView;
        this.tietPassword = tietPassword;
        this.tilPassword = tilPassword;
        this.titleToolbar = titleToolbar;
        this.visibleListItem = visibleListItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and leaves the result detached.
     */
    @NonNull
    public static ActivityCreateKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand afterwards; a given
        // parent still supplies the root's layout parameters. Passing attachToParent true with a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_create_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind performs the child lookups and throws if the layout lacks any of them.
        return bind(root);
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches the views beneath
     * rootView, not rootView itself.
     */
    @NonNull
    public static ActivityCreateKeyBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // In this labeled block, any failed lookup breaks out and skips the return, leaving id
        // holding the id that failed. For example, if btnDone is absent, the three earlier lookups
        // succeed, id becomes R.id.btnDone, and the exception below names it.
        missingId: {
            id = R.id.blockChoseSecretQuestion;
            LinearLayout blockChoseSecretQuestion = ViewBindings.findChildViewById(rootView, id);
            if (blockChoseSecretQuestion == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so only the first missing view is reported even if
            // several are absent.
            id = R.id.blockGraphicKey;
            RelativeLayout blockGraphicKey = ViewBindings.findChildViewById(rootView, id);
            if (blockGraphicKey == null) {
                break missingId;
            }

            id = R.id.blockPassword;
            ScrollView blockPassword = ViewBindings.findChildViewById(rootView, id);
            if (blockPassword == null) {
                break missingId;
            }

            id = R.id.btnDone;
            AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.explainText;
            AppCompatTextView explainText = ViewBindings.findChildViewById(rootView, id);
            if (explainText == null) {
                break missingId;
            }

            id = R.id.iconToolbar;
            AppCompatImageView iconToolbar = ViewBindings.findChildViewById(rootView, id);
            if (iconToolbar == null) {
                break missingId;
            }

            id = R.id.inputSecretKey;
            AppCompatEditText inputSecretKey = ViewBindings.findChildViewById(rootView, id);
            if (inputSecretKey == null) {
                break missingId;
            }

            id = R.id.patternLockView;
            PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
            if (patternLockView == null) {
                break missingId;
            }

            id = R.id.stepsView;
            SetLockStageView stepsView = ViewBindings.findChildViewById(rootView, id);
            if (stepsView == null) {
                break missingId;
            }

            id = R.id.tietPassword;
            TextInputEditText tietPassword = ViewBindings.findChildViewById(rootView, id);
            if (tietPassword == null) {
                break missingId;
            }

            id = R.id.tilPassword;
            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            id = R.id.titleToolbar;
            AppCompatTextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = R.id.visibleListItem;
            AppCompatTextView visibleListItem = ViewBindings.findChildViewById(rootView, id);
            if (visibleListItem == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of any other type throws ClassCastException
            // here, after all children were found.
            return new ActivityCreateKeyBinding((LinearLayout) rootView, blockChoseSecretQuestion,
                    blockGraphicKey, blockPassword, btnDone, explainText, iconToolbar,
                    inputSecretKey, patternLockView, stepsView, tietPassword, tilPassword,
                    titleToolbar, visibleListItem);
        }
        // getResourceName gives the full name of the id in package:type/entry form, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a layout missing a required view fails at bind time
        // rather than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
