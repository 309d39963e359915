/*
 * Builds the view binding for the unlock widget by inflating the unlock layout straight into the
 * given parent and then looking up each required child by ID. When a lookup comes back null, a
 * NullPointerException naming the missing resource stops the build, and each found view is cast to
 * its expected widget type, so a layout change that alters a widget type fails here with a
 * ClassCastException. The parent itself serves as the binding's root. UnlockView hands the shared
 * instance to bindReader as its inflate function.
 */
package code.ui.widget.lock

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ContentViewUnlockBinding
import com.andrognito.patternlockview.PatternLockView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Implements the two-argument function type, so an instance can be passed wherever an inflate
 * function of that shape is expected.
 */
class UnlockBindingInflater : (LayoutInflater, ViewGroup) -> ContentViewUnlockBinding {

    companion object {
        /**
         * The class has no fields, so this one instance can serve every UnlockView.
         */
        val INSTANCE = UnlockBindingInflater()
    }

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ContentViewUnlockBinding {
        // With attachToRoot true, the inflated views are added to parent, and the lookups below
        // search under it. The returned view is not needed, because parent is the binding root.
        inflater.inflate(R.layout.content_view_unlock, parent, true)
        val rootView: ViewGroup = parent
        // Every lookup below follows this pattern: a null result throws with the full resource
        // name from getResourceName, and a view of another type throws from the cast.
        val blockErrorScreen: RelativeLayout =
            (Y.j<android.view.View>(rootView, R.id.blockErrorScreen) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.blockErrorScreen)}")) as RelativeLayout
        val blockGraphicKey: RelativeLayout =
            (Y.j<android.view.View>(rootView, R.id.blockGraphicKey) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.blockGraphicKey)}")) as RelativeLayout
        val blockPassword: ScrollView =
            (Y.j<android.view.View>(rootView, R.id.blockPassword) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.blockPassword)}")) as ScrollView
        val btnDone: AppCompatButton =
            (Y.j<android.view.View>(rootView, R.id.btnDone) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.btnDone)}")) as AppCompatButton
        val btnSend: AppCompatButton =
            (Y.j<android.view.View>(rootView, R.id.btnSend) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.btnSend)}")) as AppCompatButton
        // UnlockView wires etPassword and btnSend for the error screen, while tietPassword and
        // btnDone serve the password screen.
        val etPassword: AppCompatEditText =
            (Y.j<android.view.View>(rootView, R.id.etPassword) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.etPassword)}")) as AppCompatEditText
        // Required by the layout, but not kept in the binding
        (Y.j<android.view.View>(rootView, R.id.explainText) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.explainText)}")) as AppCompatTextView
        val forgetPasswordLink: AppCompatTextView =
            (Y.j<android.view.View>(rootView, R.id.forgetPasswordLink) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.forgetPasswordLink)}")) as AppCompatTextView
        // UnlockView attaches its pattern listener to this view when the lock type is GRAPHIC.
        val patternLockView: PatternLockView =
            (Y.j<android.view.View>(rootView, R.id.patternLockView) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.patternLockView)}")) as PatternLockView
        val tietPassword: TextInputEditText =
            (Y.j<android.view.View>(rootView, R.id.tietPassword) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.tietPassword)}")) as TextInputEditText
        // Required by the layout, but not kept in the binding
        (Y.j<android.view.View>(rootView, R.id.tilPassword) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.tilPassword)}")) as TextInputLayout
        // timerScreen is made visible by UnlockView when the lockout countdown starts after
        // repeated failures.
        val timerScreen: RelativeLayout =
            (Y.j<android.view.View>(rootView, R.id.timerScreen) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.timerScreen)}")) as RelativeLayout
        val timerTextView: AppCompatTextView =
            (Y.j<android.view.View>(rootView, R.id.timerTextView) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.timerTextView)}")) as AppCompatTextView
        val titleText: TextView =
            (Y.j<android.view.View>(rootView, R.id.titleText) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.titleText)}")) as TextView
        // UnlockView shows or hides this button depending on whether a dismiss callback is set,
        // and hides it during the countdown.
        val tvForgotPasswordBtn: AppCompatTextView =
            (Y.j<android.view.View>(rootView, R.id.tvForgotPasswordBtn) ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(R.id.tvForgotPasswordBtn)}")) as AppCompatTextView
        // Arguments are positional and must follow the binding constructor's parameter order: the
        // root plus the thirteen kept views, fourteen in all.
        return ContentViewUnlockBinding(
            rootView,
            blockErrorScreen,
            blockGraphicKey,
            blockPassword,
            btnDone,
            btnSend,
            etPassword,
            forgetPasswordLink,
            patternLockView,
            tietPassword,
            timerScreen,
            timerTextView,
            titleText,
            tvForgotPasswordBtn
        )
    }
}
