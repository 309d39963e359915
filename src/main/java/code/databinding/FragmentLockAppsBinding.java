/*
 * Binds the fragment_settings_lock_apps layout, held under a FrameLayout root, to seventeen typed
 * fields covering its switches, radio buttons, edit icons, secret-key input and an UnlockView.
 * bind is the only factory here. It takes a hierarchy the caller has already inflated from that
 * layout, resolves each id in a fixed order, and returns a binding with every field set, or throws
 * naming the first id it could not find.
 */
package code.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.lock.UnlockView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for <code>fragment_settings_lock_apps.xml</code>.
 */
public final class FragmentLockAppsBinding implements ViewBinding {
    /**
     * Set by bind through a FrameLayout cast, so the layout's root element must be a FrameLayout
     * or a subclass. The cast runs only after every child lookup has succeeded.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnSaveSecretKey;

    /**
     * Declared as AppCompatTextView, so bind accepts a view of that class or a subclass under this
     * id and rejects any other with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView choseSecretQuestionSpinner;

    @NonNull
    public final SwitchCompat fingerprintSwitch;

    @NonNull
    public final AppCompatRadioButton graphKeyBtn;

    @NonNull
    public final RelativeLayout graphKeyLine;

    /**
     * inputSecretKey and tilInputSecretKey are separate ids, each looked up on its own. The edit
     * text is found by its id directly, not reached through the TextInputLayout field.
     */
    @NonNull
    public final AppCompatEditText inputSecretKey;

    @NonNull
    public final AppCompatImageView ivEditGraphKey;

    @NonNull
    public final AppCompatImageView ivEditPassword;

    @NonNull
    public final SwitchCompat notificationSwitch;

    @NonNull
    public final AppCompatRadioButton passwordBtn;

    @NonNull
    public final RelativeLayout pinCodeLine;

    @NonNull
    public final RelativeLayout rlFingerPrinter;

    @NonNull
    public final RelativeLayout rlNotification;

    @NonNull
    public final NestedScrollView settingsContent;

    @NonNull
    public final TextInputLayout tilInputSecretKey;

    @NonNull
    public final UnlockView unlockView;

    @NonNull
    public final AppCompatTextView visibleListItem;

    /**
     * Stores every argument unchecked. graphKeyBtn and passwordBtn share AppCompatRadioButton, and
     * the four RelativeLayout rows share a type too, so only argument order keeps them apart.
     */
    public FragmentLockAppsBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton btnSaveSecretKey,
            @NonNull AppCompatTextView choseSecretQuestionSpinner,
            @NonNull SwitchCompat fingerprintSwitch,
            @NonNull AppCompatRadioButton graphKeyBtn,
            @NonNull RelativeLayout graphKeyLine,
            @NonNull AppCompatEditText inputSecretKey,
            @NonNull AppCompatImageView ivEditGraphKey,
            @NonNull AppCompatImageView ivEditPassword,
            @NonNull SwitchCompat notificationSwitch,
            @NonNull AppCompatRadioButton passwordBtn,
            @NonNull RelativeLayout pinCodeLine,
            @NonNull RelativeLayout rlFingerPrinter,
            @NonNull RelativeLayout rlNotification,
            @NonNull NestedScrollView settingsContent,
            @NonNull TextInputLayout tilInputSecretKey,
            @NonNull UnlockView unlockView,
            @NonNull AppCompatTextView visibleListItem) {
        this.rootView = rootView;
        this.btnSaveSecretKey = btnSaveSecretKey;
        this.choseSecretQuestionSpinner = choseSecretQuestionSpinner;
        this.fingerprintSwitch = fingerprintSwitch;
        this.graphKeyBtn = graphKeyBtn;
        this.graphKeyLine = graphKeyLine;
        this.inputSecretKey = inputSecretKey;
        this.ivEditGraphKey = ivEditGraphKey;
        this.ivEditPassword = ivEditPassword;
        this.notificationSwitch = notificationSwitch;
        this.passwordBtn = passwordBtn;
        this.pinCodeLine = pinCodeLine;
        this.rlFingerPrinter = rlFingerPrinter;
        this.rlNotification = rlNotification;
        this.settingsContent = settingsContent;
        this.tilInputSecretKey = tilInputSecretKey;
        this.unlockView = unlockView;
        this.visibleListItem = visibleListItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the stored root instance unchanged.
        return rootView;
    }

    /**
     * Expects rootView to be the top of a hierarchy inflated from the same layout. Ids are
     * searched among its descendants, and if any of the seventeen is absent the call throws rather
     * than returning a partial binding.
     */
    @NonNull
    public static FragmentLockAppsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Any break leaves the block with id still set to the lookup that failed, skipping the
        // return, so control falls through to the throw.
        missingId: {
            // Order matters for error reporting: if both fingerprintSwitch and visibleListItem are
            // missing, the fingerprintSwitch check breaks first and only that id is named.
            id = R.id.btnSaveSecretKey;
            AppCompatButton btnSaveSecretKey = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveSecretKey == null) {
                break missingId;
            }

            id = R.id.choseSecretQuestionSpinner;
            AppCompatTextView choseSecretQuestionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (choseSecretQuestionSpinner == null) {
                break missingId;
            }

            id = R.id.fingerprintSwitch;
            SwitchCompat fingerprintSwitch = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintSwitch == null) {
                break missingId;
            }

            id = R.id.graphKeyBtn;
            AppCompatRadioButton graphKeyBtn = ViewBindings.findChildViewById(rootView, id);
            if (graphKeyBtn == null) {
                break missingId;
            }

            id = R.id.graphKeyLine;
            RelativeLayout graphKeyLine = ViewBindings.findChildViewById(rootView, id);
            if (graphKeyLine == null) {
                break missingId;
            }

            id = R.id.inputSecretKey;
            AppCompatEditText inputSecretKey = ViewBindings.findChildViewById(rootView, id);
            if (inputSecretKey == null) {
                break missingId;
            }

            id = R.id.ivEditGraphKey;
            AppCompatImageView ivEditGraphKey = ViewBindings.findChildViewById(rootView, id);
            if (ivEditGraphKey == null) {
                break missingId;
            }

            id = R.id.ivEditPassword;
            AppCompatImageView ivEditPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivEditPassword == null) {
                break missingId;
            }

            id = R.id.notificationSwitch;
            SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }

            id = R.id.passwordBtn;
            AppCompatRadioButton passwordBtn = ViewBindings.findChildViewById(rootView, id);
            if (passwordBtn == null) {
                break missingId;
            }

            id = R.id.pinCodeLine;
            RelativeLayout pinCodeLine = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeLine == null) {
                break missingId;
            }

            id = R.id.rlFingerPrinter;
            RelativeLayout rlFingerPrinter = ViewBindings.findChildViewById(rootView, id);
            if (rlFingerPrinter == null) {
                break missingId;
            }

            id = R.id.rlNotification;
            RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
            if (rlNotification == null) {
                break missingId;
            }

            id = R.id.settingsContent;
            NestedScrollView settingsContent = ViewBindings.findChildViewById(rootView, id);
            if (settingsContent == null) {
                break missingId;
            }

            id = R.id.tilInputSecretKey;
            TextInputLayout tilInputSecretKey = ViewBindings.findChildViewById(rootView, id);
            if (tilInputSecretKey == null) {
                break missingId;
            }

            // The view under this id must be an UnlockView or a subclass. Otherwise the assignment
            // throws ClassCastException before the null check is reached.
            id = R.id.unlockView;
            UnlockView unlockView = ViewBindings.findChildViewById(rootView, id);
            if (unlockView == null) {
                break missingId;
            }

            id = R.id.visibleListItem;
            AppCompatTextView visibleListItem = ViewBindings.findChildViewById(rootView, id);
            if (visibleListItem == null) {
                break missingId;
            }

            // All references are non-null here, and the root cast to FrameLayout is the last step
            // that can fail.
            return new FragmentLockAppsBinding((FrameLayout) rootView, btnSaveSecretKey,
                    choseSecretQuestionSpinner, fingerprintSwitch, graphKeyBtn, graphKeyLine,
                    inputSecretKey, ivEditGraphKey, ivEditPassword, notificationSwitch, passwordBtn,
                    pinCodeLine, rlFingerPrinter, rlNotification, settingsContent,
                    tilInputSecretKey, unlockView, visibleListItem);
        }
        // Converts the failing id to its package:id/entry name, so the message reads, for example,
        // with an ending of id/unlockView instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing-view case always surfaces as NullPointerException, so callers that guard
        // bind must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
