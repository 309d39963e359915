/*
 * Shows a dialog about one detected threat. onCreate copies the app name, threat text and package
 * name out of the arguments, and initView writes them into the text views, wires the details and
 * action buttons to the listener's onHide and onShow, and starts a coroutine that loads the
 * package icon. The running load is kept in loadJob so it can be cancelled when initView runs
 * again or the view is destroyed. The companion's isShowing flag is shared by every instance; it
 * turns true in onAttach and false in onDestroyView and onDismiss.
 */
package code.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.protobuf.m0
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.dialogs._base.BaseDialog
import code.utils.extensions.setOnSingleClickListener
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.ToggleListener
import code.utils.tools.IconLoader
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import code.databinding.FindVirusMascotBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Dialog for a detected threat, built from `dialog_find_virus_mascot`.
 *
 * Shows the app name, package name and threat description, and loads the
 * package icon asynchronously.
 */
class FindVirusMascotDialog : BaseDialog<ToggleListener, FindVirusMascotBinding>(DialogType.FIND_VIRUS, true, false) {

    /**
     * Holds the icon-loading coroutine; it is null before initView and whenever initView could not
     * launch one.
     */
    private var loadJob: Job? = null
    /**
     * Fixed at -1 and only returned through getFirstResId and getSecondResId.
     */
    private val secondResId = -1
    private val firstResId = -1
    /**
     * These stay empty until onCreate finds arguments; without arguments the text views are set to
     * empty text.
     */
    private var appName = ""
    private var virusName = ""
    private var packageName = ""

    companion object : TaggedMarker {
        @JvmField
        var isShowing = false

        override fun getTAG(): String = W1.r(this)
    }

    /**
     * Inflates this screen's view binding from its layout resource.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FindVirusMascotBinding {
        val view = inflater.inflate(R.layout.dialog_find_virus_mascot, container, false)
        // Fifteen ids are checked in order with the same missingId bookkeeping; only the root and
        // eight of the views go into the binding, and the rest are checked and dropped.
        var missingId = R.id.actionButton
        val actionButton = Y.j(view, R.id.actionButton) as AppCompatButton?
        if (actionButton != null) {
            missingId = R.id.appIconView
            val appIconView = Y.j(view, R.id.appIconView) as AppCompatImageView?
            if (appIconView != null) {
                missingId = R.id.appNameView
                val appNameView = Y.j(view, R.id.appNameView) as AppCompatTextView?
                if (appNameView != null) {
                    missingId = R.id.bottomBackgroundDialog
                    if (Y.j(view, R.id.bottomBackgroundDialog) as AppCompatImageView? != null) {
                        missingId = R.id.centerBackgroundDialog
                        // Kept as a plain View without a cast, unlike the other views that go into
                        // the binding.
                        val centerBackgroundDialog: View? = Y.j(view, R.id.centerBackgroundDialog)
                        if (centerBackgroundDialog != null) {
                            missingId = R.id.closeButton
                            val closeButton = Y.j(view, R.id.closeButton) as AppCompatButton?
                            if (closeButton != null) {
                                missingId = R.id.detailsButton
                                val detailsButton = Y.j(view, R.id.detailsButton) as AppCompatButton?
                                if (detailsButton != null) {
                                    missingId = R.id.ivRobot
                                    if (Y.j(view, R.id.ivRobot) as AppCompatImageView? != null) {
                                        missingId = R.id.packageNameView
                                        val packageNameView = Y.j(view, R.id.packageNameView) as AppCompatTextView?
                                        if (packageNameView != null) {
                                            missingId = R.id.rlMain
                                            if (Y.j(view, R.id.rlMain) as RelativeLayout? != null) {
                                                // The cast to NestedScrollView happens before the
                                                // remaining five checks, so a root of another type
                                                // throws ClassCastException even when later views
                                                // are also missing.
                                                val root = view as NestedScrollView
                                                missingId = R.id.threatDescriptionView
                                                val threatDescriptionView =
                                                    Y.j(view, R.id.threatDescriptionView) as AppCompatTextView?
                                                if (threatDescriptionView != null) {
                                                    missingId = R.id.threatLine
                                                    if (Y.j(view, R.id.threatLine) as RelativeLayout? != null) {
                                                        missingId = R.id.titleView
                                                        if (Y.j(view, R.id.titleView) as AppCompatTextView? != null) {
                                                            missingId = R.id.topBackgroundDialog
                                                            if (Y.j(view, R.id.topBackgroundDialog) as AppCompatImageView? != null) {
                                                                missingId = R.id.virusIconView
                                                                if (Y.j(view, R.id.virusIconView) as AppCompatImageView? != null) {
                                                                    return FindVirusMascotBinding(
                                                                        root, actionButton, appIconView,
                                                                        appNameView, centerBackgroundDialog, closeButton,
                                                                        detailsButton, packageNameView, threatDescriptionView
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Returned to the base class as the dismiss view.
     */
    override fun getDismissView(): View? = binding.closeButton
    override fun getFirstResId(): Int = firstResId
    override fun getSecondResId(): Int = secondResId
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // getString with a default gives an empty string when the key is absent, so these
            // fields never become null here.
            appName = it.getString("EXTRA_APP_NAME", "")
            virusName = it.getString("EXTRA_VIRUS_NAME", "")
            packageName = it.getString("EXTRA_PACKAGE_NAME", "")
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) = binding.run {
        appNameView.text = appName
        packageNameView.text = packageName
        threatDescriptionView.text = virusName
        // Cancelling first means a repeated initView leaves only one load writing to appIconView.
        loadJob?.cancel()
        loadJob = null
        // If the fragment's view, or the value derived from it, is null, nothing is launched and
        // loadJob stays null, so the icon keeps whatever the layout set.
        this@FindVirusMascotDialog.view?.let { com.google.android.gms.common.wrappers.a.l(it) }?.let { owner ->
            loadJob = m0.p(owner).launch {
                appIconView.loadAndSetIcon(packageName)
            }
        }
        // Both clicks go through the nullable listener, so without one they do nothing.
        detailsButton.setOnSingleClickListener { listener?.onHide() }
        actionButton.setOnSingleClickListener { listener?.onShow() }
    }

    /**
     * Any failure, including a null packageName hitting !! or requireContext with the fragment
     * detached, is caught, logged with the package name, and replaced by the default icon.
     */
    private suspend fun AppCompatImageView.loadAndSetIcon(packageName: String?) {
        try {
            IconLoader.loadAppIcon(requireContext(), packageName!!, this)
        } catch (th: Throwable) {
            Tools.Static.logE(W1.r(this@FindVirusMascotDialog), "ERROR!!! loadAndSetIcon(packageName = $packageName)")
            IconLoader.setDefaultIcon(this)
        }
    }

    override fun onAttach(context: Context) {
        // tag of the related dialog; the result is not used further
        super.onAttach(context)
        // Set on attach rather than on show, so the flag is true from the moment the fragment is
        // attached.
        isShowing = true
    }

    override fun onDestroyView() {
        // Cancelling here stops a pending icon load that is tied to this view.
        loadJob?.cancel()
        super.onDestroyView()
        isShowing = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared here as well as in onDestroyView, so whichever runs first resets the flag.
        isShowing = false
    }

}
