/*
 * Lets the user restore a lock by answering a secret question. It builds the view binding by hand,
 * shows the stored question and wires the restore button. Then it waits for a result from a child
 * screen. Callers start it with show. When the child screen returns under the
 * SAVE_LOCK_APPS_PARAMETERS request code, onActivityResult parses the new lock type and key
 * through the presenter's repository, hands them back to the caller and finishes. The presenter is
 * created in injectDependencies and is lateinit, so it must be set before attachPresenter or any
 * result handling touches it.
 */
package code.ui.main_protection.lock.restore_password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import code.databinding.RestorePasswordBinding
import code.di.ActivityComponent
import code.di.ActivityComponentHolder
import code.list.view.ignored_apps.IgnoredAppClickListener
import code.ui._base.BaseActivity
import code.utils.AppSettings
import code.utils.consts.ActivityRoute
import code.utils.tools.LockAppsTools
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import java.io.Serializable
import antivirus.virus.cleaner.clean.vpn.booster.R

class RestorePasswordActivity : BaseActivity<RestorePasswordBinding>(),
    RestorePasswordView {

    val tag: String = "RestorePasswordActivity"

    lateinit var presenter: RestorePasswordPresenter

    override fun getPresenter(): code.ui._base.IPresenter = presenter

    private fun getVB() = layout

    companion object {
        const val DEFAULT_VALUE = 0

        /** Opens the screen; the new key comes back to activity under requestCode. */
        fun show(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, RestorePasswordActivity::class.java), requestCode)
        }
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back detached and no
     * layout params from a parent are applied.
     */
    override fun getViewBinding(): RestorePasswordBinding {
        val view = layoutInflater.inflate(R.layout.activity_restore_password_with_secret_key, null, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.appBar
        // appBar, inputSecretKeyTitle and toolbarTitle are only checked for presence; they are not
        // passed into the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar) != null) {
            missingId = R.id.inputSecretKey
            val inputSecretKey = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.inputSecretKey)
            if (inputSecretKey != null) {
                missingId = R.id.inputSecretKeyTitle
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.inputSecretKeyTitle) != null) {
                    missingId = R.id.restoreBtn
                    val restoreBtn = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.restoreBtn)
                    if (restoreBtn != null) {
                        missingId = R.id.secretQuestionText
                        val secretQuestionText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.secretQuestionText)
                        if (secretQuestionText != null) {
                            missingId = R.id.tilInputSecretKey
                            val tilInputSecretKey = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilInputSecretKey)
                            if (tilInputSecretKey != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                if (toolbar != null) {
                                    missingId = R.id.toolbarTitle
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle) != null) {
                                        // The layout root is cast to LinearLayoutCompat, so any
                                        // other root type throws ClassCastException here even when
                                        // every child view exists.
                                        return RestorePasswordBinding(
                                            view as LinearLayoutCompat,
                                            inputSecretKey,
                                            restoreBtn,
                                            secretQuestionText,
                                            tilInputSecretKey,
                                            toolbar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message carries the full resource name
        // of the id that was being checked.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateAction(savedInstanceState: Bundle?) {
        super.onCreateAction(savedInstanceState)

        LockAppsTools.setSecretKeyHint(
            (getVB() as RestorePasswordBinding).inputSecretKey,
            (getVB() as RestorePasswordBinding).tilInputSecretKey
        )

        (getVB() as RestorePasswordBinding).restoreBtn.setOnClickListener(IgnoredAppClickListener(3, this))

        // Making the toolbar the action bar is what routes its up arrow to onOptionsItemSelected
        // as android.R.id.home. The title is blanked so only the layout's own text shows.
        setSupportActionBar((getVB() as RestorePasswordBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        val secretQuestion = AppSettings.getLockSecretQuestion(null)
        (getVB() as RestorePasswordBinding).secretQuestionText.setText(secretQuestion)

        // Back finishes without setting a result, so the caller sees the default canceled result.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if injectDependencies has not assigned the
     * lateinit presenter first.
     */
    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun injectDependencies(parent: ActivityComponentHolder) {
        val component = parent as ActivityComponent
        // The parent holder must be an ActivityComponent, or the cast above throws
        // ClassCastException.
        presenter = RestorePasswordPresenterImpl(component.appComponent.lockDataProvider.get())
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code go to the base class untouched.
        if (requestCode == ActivityRoute.SAVE_LOCK_APPS_PARAMETERS.requestCode) {
            // -1 is Activity.RESULT_OK. On any other result code, or with no data, the screen
            // still finishes but sets no result.
            if (resultCode == -1 && data != null) {
                val loginPass =
                    LockAppsTools.parseLockKeyData(
                        lifecycleScope,
                        data,
                        presenter.getLockKeyRepository()
                    )
                val intent : Intent = Intent()
                // The parsed pair's first element is returned as LOCK_TYPE and its second as
                // LOCK_KEY. Either cast throws if the parsed value is not of that type.
                intent.putExtra("LOCK_TYPE", loginPass.first as Serializable)
                intent.putExtra("LOCK_KEY", loginPass.second as String)
                setResult(-1, intent)
            }
            // Finishing in both branches returns the user to the caller as soon as the child
            // screen closes.
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun getTAGName(): String {
        return tag
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true keeps the options menu shown, though no items are inflated here.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through the dispatcher, so it takes the same path as the back callback
        // registered in onCreateAction.
        if (item.getItemId() == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
