/*
 * Holds the views of content_view_unlock. It groups RelativeLayout blocks named for a graphic key,
 * an error screen and a timer screen, a ScrollView password block, and the buttons, text views and
 * input fields that go with them. The inputs include a PatternLockView and two password fields of
 * different EditText types. The constructor stores views resolved by its caller, and getRoot
 * returns the root unchanged.
 */
package code.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for <code>content_view_unlock.xml</code>.
 */
public final class ContentViewUnlockBinding implements ViewBinding {
    /**
     * Typed only as View rather than a specific layout class, so getRoot gives callers no
     * container-specific methods and the constructor performs no cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RelativeLayout blockErrorScreen;

    @NonNull
    public final RelativeLayout blockGraphicKey;

    @NonNull
    public final ScrollView blockPassword;

    @NonNull
    public final AppCompatButton btnDone;

    @NonNull
    public final AppCompatButton btnSend;

    /**
     * Two distinct password fields are kept: etPassword as an AppCompatEditText and tietPassword
     * as a TextInputEditText.
     */
    @NonNull
    public final AppCompatEditText etPassword;

    @NonNull
    public final AppCompatTextView forgetPasswordLink;

    @NonNull
    public final PatternLockView patternLockView;

    @NonNull
    public final TextInputEditText tietPassword;

    @NonNull
    public final RelativeLayout timerScreen;

    @NonNull
    public final AppCompatTextView timerTextView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView tvForgotPasswordBtn;

    /**
     * Fourteen parameters follow field order, and several share a type (three RelativeLayout, two
     * AppCompatButton, three AppCompatTextView), so a misordered call compiles and quietly binds
     * the wrong views.
     */
    public ContentViewUnlockBinding(@NonNull View rootView,
            @NonNull RelativeLayout blockErrorScreen,
            @NonNull RelativeLayout blockGraphicKey,
            @NonNull ScrollView blockPassword,
            @NonNull AppCompatButton btnDone,
            @NonNull AppCompatButton btnSend,
            @NonNull AppCompatEditText etPassword,
            @NonNull AppCompatTextView forgetPasswordLink,
            @NonNull PatternLockView patternLockView,
            @NonNull TextInputEditText tietPassword,
            @NonNull RelativeLayout timerScreen,
            @NonNull AppCompatTextView timerTextView,
            @NonNull TextView titleText,
            @NonNull AppCompatTextView tvForgotPasswordBtn) {
        this.rootView = rootView;
        this.blockErrorScreen = blockErrorScreen;
        this.blockGraphicKey = blockGraphicKey;
        this.blockPassword = blockPassword;
        this.btnDone = btnDone;
        this.btnSend = btnSend;
        this.etPassword = etPassword;
        this.forgetPasswordLink = forgetPasswordLink;
        this.patternLockView = patternLockView;
        this.tietPassword = tietPassword;
        this.timerScreen = timerScreen;
        this.timerTextView = timerTextView;
        this.titleText = titleText;
        this.tvForgotPasswordBtn = tvForgotPasswordBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
