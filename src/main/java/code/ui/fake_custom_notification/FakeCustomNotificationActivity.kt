/*
 * Shows a notification's content inside a full-screen activity. The notification type and its
 * payload are read lazily from the launching intent's extras. Then either the type's RemoteViews
 * are inflated into the frame or, for FIND_VIRUS, a mascot dialog is shown. onShow hands the
 * package name and the uninstall launcher to the presenter, which answers through
 * dismissFakeNotification or showErrorWithRetry. Tapping the bottom layout or the dialog's details
 * sends the FIND_VIRUS PendingIntent and finishes the screen.
 */
package code.ui.fake_custom_notification

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.VPNCustomNotificationType
import code.databinding.ActivityFakeCustomNotificationBinding
import code.di.TaskFactory
import code.ui._base.BaseActivity
import code.ui._base.IPresenter
import code.ui.dialogs.FindVirusMascotDialog
import code.ui.dialogs.SimpleMascotDialog
import code.utils.AppState.AppProvider
import code.utils.FileSizeHelper as Res
import code.utils.consts.ArgKeys
import code.utils.extensions.setGone
import code.utils.GeneralUtils.getStringArg
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypeListener
import code.utils.interfaces.DialogController
import code.utils.interfaces.TypedDialogOwner
import code.utils.notifications.NotificationHelper
import code.utils.notifications.NotificationType
import code.utils.tools.FileTools
import code.utils.tools.Tools
import code.utils.interfaces.ToggleListener
import com.belreren.billing_google_play_wrapper.BillingOwner
import java.io.Serializable

class FakeCustomNotificationActivity : BaseActivity<ViewBinding>(), FakeCustomNotificationCallbacks, TypedDialogOwner,
    TypeListener, ToggleListener {

    /**
     * Cached result of getPayload; while it stays null, each call decodes the intent again.
     */
    private var payload: Serializable? = null
    /**
     * Cached result of getPayloadBundle; a null result is looked up again on the next call.
     */
    private var payloadBundle: Bundle? = null
    /**
     * Assigned in injectDependencies, so attachPresenter and onShow must not run before it.
     */
    private lateinit var presenter: FakeCustomNotificationView
    /**
     * Registered in onCreateAction; onShow passes it on, so it must not be called before creation.
     */
    private lateinit var uninstallLauncher: ActivityResultLauncher<String>
    /**
     * Set only on the FIND_VIRUS path, so dismissFakeNotification does nothing to it for other
     * types.
     */
    private var dialogFragment: FindVirusMascotDialog? = null

    override fun showErrorWithRetry(@StringRes errorRes: Int, onRetryAction: (() -> Unit)?) {
        // With a retry action, the message goes into a snackbar whose retry button runs that
        // action; without one, it only appears as a toast.
        val message = getString(errorRes)
        if (onRetryAction != null) {
            showSnackbarWithRetry(
                message,
                getString(R.string.retry),
                onRetryAction
            )
        } else {
            Tools.Static.showToast(message, false)
        }
    }

    override fun onShow() {
        // A payload that is not a Triple gives an empty name, and the presenter then lets
        // FileTools.isAppInstalled decide whether to report it as already removed.
        val packageName = (getPayload() as? Triple<String, String, String>)?.third ?: ""
        presenter.requestPermission(uninstallLauncher, packageName)
    }

    override fun onTypeRequested(type: DialogType) {
        // The base handler runs first; either mascot type then ends the screen, and every other
        // type is ignored here.
        super<BaseActivity>.onTypeRequested(type)
        when (type) {
            DialogType.FIND_VIRUS -> finish()
            DialogType.SIMPLE_MASCOT_COOL -> finish()
            else -> Unit
        }
    }

    override fun onDialogAction(dialog: DialogController) {
        super<BaseActivity>.onDialogAction(dialog)
        // Only the find-virus dialog's action tints the bottom strip with black_50.
        when (dialog.getType()) {
            DialogType.FIND_VIRUS -> {
                (layout as ActivityFakeCustomNotificationBinding).bottomLayout.setBackgroundColor(Res.getColor(R.color.black_50))
            }

            else -> Unit
        }
    }

    // Only the dialog type at position 43 of DialogType closes this screen
    override fun onTypeRemoved(type: DialogType) = when (type.ordinal) {
        43 -> finish()
        else -> Unit
    }

    /**
     * The presenter calls this on the main thread once the removed app's data is cleared; it swaps
     * the find-virus dialog for a success dialog and cancels the FIND_VIRUS notification.
     */
    override fun dismissFakeNotification() {
        // Closed from here, the mascot dialog is not a close by the user, which ends the screen.
        dialogFragment?.listener = null
        dialogFragment?.dismiss()
        SimpleMascotDialog.show(
            this,
            DialogType.SIMPLE_MASCOT_COOL,
            Res.getString(R.string.excellent),
            Res.getString(R.string.virus_app_successfully_deleted),
            Res.getString(R.string.ok),
        )
        NotificationType.FIND_VIRUS.cancel()
    }

    // The mascot dialog's details button opens what the notification would.
    override fun onHide() = openNotification()

    /**
     * Whatever notificationType resolved to, this sends the FIND_VIRUS intent built from the
     * payload bundle; the notification is cancelled first so it does not stay in the tray.
     */
    fun openNotification() {
        NotificationType.FIND_VIRUS.cancel()
        val pendingIntent = NotificationType.FIND_VIRUS.getPendingIntent(getPayloadBundle())
        pendingIntent.send()
        finish()
    }

    override fun getViewBinding(): ViewBinding = ActivityFakeCustomNotificationBinding.inflate(layoutInflater)

    override fun getPresenter(): IPresenter = presenter

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    /**
     * The presenter gets the factory's apps task, which it uses to clear the data of removed apps.
     */
    override fun injectDependencies(component: TaskFactory) {
        presenter = FakeCustomNotificationPresenter(
            appTaskRunner = component.createAppsTask()
        )
    }

    override fun getBillingWrapper(): BillingOwner = this

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(0, android.R.anim.slide_out_right)
    }

    override fun onCreateAction(savedInstanceState: Bundle?) {
        super.onCreateAction(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )
        //validation
        if (NotificationType.DEFAULT == notificationType) {
            finish()
        }
        // Every other type is drawn from the RemoteViews that NotificationHelper builds for it, so
        // the screen looks like the real notification.
        if (NotificationType.FIND_VIRUS != notificationType) {
            notificationType.let {
                val remoteViews = NotificationHelper.createRemoteViews(it, getPayload(), getPayloadBundle(), true)
                val pendingIntent = it.getPendingIntent(getPayloadBundle())
                // A tap on the root view sends the same PendingIntent as the type's own
                // notification.
                remoteViews.setOnClickPendingIntent(R.id.rootWrapper, pendingIntent)
                (layout as ActivityFakeCustomNotificationBinding).frame.parent?.let { parentView ->
                    if (parentView is CardView) {
                        // The background colour is applied only when the frame's parent is a
                        // CardView.
                        parentView.setCardBackgroundColor(
                            Res.getColor(R.color.fake_bg_panel_notification)
                        )
                    }
                }
                (layout as ActivityFakeCustomNotificationBinding).frame.removeAllViews()
                (layout as ActivityFakeCustomNotificationBinding).frame.addView(
                    remoteViews.apply(
                        AppProvider.app,
                        (layout as ActivityFakeCustomNotificationBinding).frame
                    )
                )
                (layout as ActivityFakeCustomNotificationBinding).frame.invalidate()
            }
        } else {
            (getPayload() as? Triple<String, String, String>)?.let {
                // This branch expects a Triple of three strings; any other payload reaches the
                // elvis branch, and the screen finishes.
                val (groupName, description, virusPackageName) = it
                (layout as ActivityFakeCustomNotificationBinding).frame.setGone()
                val fragmentManager = supportFragmentManager
                val dialog = FindVirusMascotDialog()
                // runCatching swallows any failure while showing; the isShowing check stops a
                // second copy from opening.
                runCatching {
                    if (!FindVirusMascotDialog.isShowing) {
                        dialog.arguments = Bundle().apply {
                            putString("EXTRA_APP_NAME", groupName)
                            putString("EXTRA_VIRUS_NAME", description)
                            putString("EXTRA_PACKAGE_NAME", virusPackageName)
                        }
                        dialog.showDialog(this@FakeCustomNotificationActivity, fragmentManager)
                    }
                }
                // This is stored even when no dialog was shown, so a later dismiss call also runs
                // on it.
                dialogFragment = dialog
            } ?: finish()

        }
        (layout as ActivityFakeCustomNotificationBinding).bottomLayout.setOnClickListener(View.OnClickListener {
            openNotification()
        })
        // Registration happens during creation because the Activity Result API needs it before the
        // activity starts; the boolean result goes to the presenter.
        uninstallLauncher = registerForActivityResult(FileTools.UninstallContract()) { result ->
            presenter.onPermissionResult(result)
        }
    }

    override fun onStop() {
        super.onStop()
        overridePendingTransition(0, android.R.anim.slide_out_right)
    }

    /**
     * Reads the BUNDLE entry nested inside the PAYLOAD_NOTIFICATION extra; a missing level at
     * either step leaves the result null.
     */
    fun getPayloadBundle(): Bundle? {
        if (payloadBundle == null) {
            payloadBundle = intent?.extras?.let {
                it.getBundle("PAYLOAD_NOTIFICATION")

            }?.getBundle("BUNDLE")
        }
        return payloadBundle
    }

    /**
     * Resolved on first read from the TYPE_NOTIFICATION string extra; while the result is still
     * DEFAULT, the lookup repeats on every read.
     */
    private var notificationType: NotificationType = NotificationType.DEFAULT
        get() {
            if (NotificationType.DEFAULT == field) {
                field = NotificationType.fromName(
                    intent?.extras?.getStringArg(ArgKeys.TYPE_NOTIFICATION)
                )
            }

            return field
        }

    /**
     * Decodes the PAYLOAD_NOTIFICATION bundle into a value whose shape is chosen by the type's
     * ordinal, for example a Long, an Int, a Boolean, a Pair or a Triple. An ordinal with no
     * branch gives null, so the payload is decoded again on the next call.
     */
    fun getPayload(): Any? {
        if (payload == null && intent != null) {
            payload = intent?.extras?.let {
                it.getBundle("PAYLOAD_NOTIFICATION")
            }?.let {
                // The payload layout depends on the position of the type in NotificationType
                when (notificationType.ordinal) {
                    // Bundle.getLong gives 0 when SIZE is missing, so these types never yield a
                    // null payload.
                    6, 7, 8, 9, 10, 11, 12, 13, 14, 19, 37 -> it.getLong("SIZE")

                    15, 16, 30, 31 -> it.getInt("SIZE")

                    18 -> it.getBoolean("ENABLE")

                    21, 22 -> {
                        // The typed getParcelable exists only from API 33; older versions use the
                        // untyped overload.
                        val bitmap = if (Tools.Static.isTiramisuOrHigher()) {
                            it.getParcelable("IMAGE", Bitmap::class.java)
                        } else {
                            it.getParcelable<Bitmap>("IMAGE")
                        }
                        // The Pair bundles the NUMBER long with the possibly null image, so both
                        // travel as one value.
                        Triple(
                            VPNCustomNotificationType.parseByName(it.getString("CUSTOM_TYPE") ?: ""),
                            it.getString("TEXT"),
                            Pair(it.getLong("NUMBER"), bitmap)
                        )
                    }

                    28, 29 -> it.getString("TEXT")

                    32, 33 -> it.getFloat("SIZE")

                    // This Triple mixes a name, an Int count and a flag, so callers must cast it
                    // with those element types.
                    34 -> Triple(
                        it.getString("EXTRA_INSTALLED_APP_NAME"),
                        it.getInt("NUMBER"),
                        it.getBoolean("IS_UPDATE")
                    )

                    35 -> Triple(
                        it.getInt("SIZE"), it.getString("TEXT"), it.getInt(
                            "CONFIDENTIALITY_FOUND"
                        )
                    )

                    36 -> Pair(
                        it.getString("TEXT"), it.getBundle("BUNDLE")
                    )

                    39 -> Triple(
                        it.getString("EXTRA_INSTALLED_APP_NAME"),
                        it.getString("TEXT"),
                        it.getString("EXTRA_PACKAGE_NAME"),
                    )

                    else -> null
                }
            }
        }
        // The value can still be null when there is no intent, no PAYLOAD_NOTIFICATION bundle or
        // no matching ordinal.
        return payload
    }
}
