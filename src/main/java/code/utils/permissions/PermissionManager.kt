/*
 * Drives an ordered list of permission requests for one host: each missing permission is shown in
 * a PermissionDialog, the dialog's listener callbacks open the matching system screen, and the
 * activity and runtime-permission result handlers bring control back to requestNextPermission,
 * which rechecks the list from its start. setup must run before any request whose type needs the
 * check service, because it initialises the lateinit route and logic codes and subscribes to
 * CheckPermissionsService.resultLiveData. Each settings trip is recorded in AppSettings and
 * matched again on return. The host lifecycle dismisses the dialog on stop and shows it again on
 * start.
 */
package code.utils.permissions

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import code.jobs.services.CheckPermissionsService
import code.jobs.services.LockAppUsageStatsService
import code.jobs.services.NotificationsBlockerService
import code.jobs.services.ServiceStarter
import com.belreren.permissions_manager.ui.dialog.PermissionDialog
import com.belreren.permissions_manager.activities.PipHintAccessibilityActivity
import com.belreren.permissions_manager.activities.PipHintAccessibilityRestartActivity
import code.utils.AppState.AppProvider
import code.utils.AppSettings
import code.utils.consts.ActivityRoute
import code.utils.interfaces.PermissionDialogListener
import code.utils.interfaces.TagProvider
import code.utils.tools.DeviceAdminTools
import code.utils.tools.Tools
import com.belreren.vpnlib.VpnPermissionActivity
import java.lang.ref.WeakReference
import kotlin.reflect.KFunction

/**
 * Координирует список разрешений (PermissionRequest/UniquePermissionRequest), запускает запросы,
 * отслеживает возврат из настроек и управляет диалогом получения разрешений.
 *
 * Основные точки входа:
 * - [setup] — сохраняет коды запроса и логики, подписывается на результаты `CheckPermissionsService`.
 * - [setPermissions] — задаёт список разрешений.
 * - [setCallbacksAndRequest] — записывает колбэки и запускает проверку/запрос.
 * - [requestNextPermission] — показывает диалог для следующего не выданного разрешения.
 * - [onPermissionGranted]/[onPermissionDenied]/[startPermissionRequest] — колбэки [PermissionDialogListener].
 * - [onResume]/[onStart]/[onStop] — события жизненного цикла хоста.
 *
 * Состояние диалога (ссылка через WeakReference) сбрасывается в `onStop` хоста.
 */
class PermissionManager(internal val host: PermissionHost) : DefaultLifecycleObserver,
    PermissionDialogListener, TagProvider {

    /**
     * Never shrinks during a flow, because requestNextPermission skips granted entries instead of
     * removing them; only reset empties it.
     */
    internal var permissions: List<PermissionRequest> = emptyList()
    /**
     * Set by onStop only when it dismissed a live dialog, so onStart shows the flow again; cleared
     * when a new pass starts or setup replaces the flow.
     */
    private var pendingRequest: Boolean = false

    /**
     * Called once every entry is granted; callers capture it before reset nulls it.
     */
    private var onFinished: (() -> Unit)? = null
    /**
     * Invoked by onPermissionDenied and by setup when an unfinished flow is replaced; this class
     * makes no other call of it.
     */
    private var onGranted: (() -> Unit)? = null
    /**
     * Invoked after each unique request is granted; setCallbacksAndRequest sets it back to null.
     */
    private var onPermissionGranted: (() -> Unit)? = null

    /** Последнее запрошенное разрешение - для показа Toast, если разрешение не выдали */
    internal var lastRequestedPermission: PermissionRequest? = null
    /**
     * Set only in setup and read in startPermissionRequest when the type needs the check service,
     * so that path requires setup to have run first.
     */
    private lateinit var requestCode: ActivityRoute
    private lateinit var logicCode: PermissionLogic

    /** Информация для продолжения работы после запроса разрешения */
    private var payload: Bundle? = null
    /**
     * Set in checkReturnFromSettings when the return comes within 90 seconds of the recorded trip;
     * onResume sets it back to false.
     */
    private var returnedFromSettings: Boolean = false
    /**
     * Weak, so a removed fragment can be collected; it may wrap null when the host had no fragment
     * manager.
     */
    internal var dialogRef: WeakReference<PermissionDialog>? = null

    override fun getHostInfo() = host.getHostInfo()

    /**
     * Construction wires the manager into the host: the host gets this manager, the two result
     * handlers that call back into it, and lifecycle events for onStart, onResume and onStop.
     */
    init {
        host.setPermissionManager(this)
        host.setOnActivityResultListener(ActivityResultHandler(this))
        host.setOnRequestPermissionsResultListener(RequestPermissionsResultHandler(this))
        host.getLifecycleOwner().lifecycle.addObserver(this)
    }

    companion object : TagProvider {
        /**
         * Keeps at most one request per PermissionType, the first entry of that type that passes,
         * and drops types already granted and unique requests whose extra condition holds. The
         * predicate looks up the result list while it is being filled, which is what removes
         * duplicates. Example: STORAGE(a), STORAGE(b), VPN with nothing granted gives STORAGE(a),
         * VPN.
         */
        fun filterMissingPermissions(ctx: Context, vararg permissions: PermissionRequest): Array<PermissionRequest> {
            val result = ArrayList<PermissionRequest>()
            // одно разрешение каждого типа, только не выданные
            return permissions.filterTo(result) { request ->
                result.firstOrNull { it.permissionType == request.permissionType } == null &&
                        !request.permissionType.isGranted(ctx) &&
                        (request !is UniquePermissionRequest || !request.isExtraSatisfied())
            }.toTypedArray()
        }
    }

    /**
     * Replaces both outer callbacks, clears the per-grant callback and starts a pass over the
     * current list; with an empty list the pass finishes at once and calls onFinished.
     */
    fun setCallbacksAndRequest(
        onFinished: (() -> Unit)? = null,
        onGranted: (() -> Unit)? = null
    ) {
        this.onFinished = onFinished
        this.onGranted = onGranted
        this.onPermissionGranted = null
        requestNextPermission()
    }

    /**
     * Only unique requests record their state and advance the flow here; for any other request
     * this method does nothing.
     */
    override fun onPermissionGranted(request: PermissionRequest) {
        if (request is UniquePermissionRequest) {
            AppSettings.saveUniquePermissionState(request.permissionType.name, request.uniqueCode.name, true)
            onPermissionGranted?.invoke()
            requestNextPermission()
        }
    }

    override fun onPermissionDenied(request: PermissionRequest) {
        val denied = onGranted // ВАЖНО: не продолжаем — вызываем отдельный колбэк отказа
        // onGranted is read first because reset nulls it; reset also empties the list, so a denial
        // ends the whole flow.
        reset()

        denied?.invoke()
    }

    override fun getFragmentManager() = host.getFragmentManager()

    /**
     * If a permission was requested recently, and the same code returned, consider it come-back-from-Settings.
     */
    internal fun checkReturnFromSettings(code: Int) {
        // The stored value is a PermissionType ordinal, and -1 means no trip is recorded.
        val type = AppSettings.SettingKey.LAST_GOTO_PERMISSION.getInt(-1)
            .takeIf { it != -1 }
            ?.let { id -> PermissionType.entries.first { it.ordinal == id } }
        if (type != null && type.requestCode == code) {
            // Both keys are removed once the code matches, whether or not the time window holds.
            // Example: a trip stored at T and a result at T+30 s sets the flag; at T+120 s the
            // flag stays unset, yet the keys are still removed.
            val lastTime = AppSettings.SettingKey.LAST_GOTO_PERMISSION_TIME.getLong(0L)
            AppSettings.SettingKey.LAST_GOTO_PERMISSION.remove()
            AppSettings.SettingKey.LAST_GOTO_PERMISSION_TIME.remove()
            if (System.currentTimeMillis() < lastTime + 90000L) { // 90 секунд
                returnedFromSettings = true
            }
        }
    }

    /**
     * Clears the shared service result, the list and both outer callbacks; onPermissionGranted,
     * lastRequestedPermission, dialogRef and the setup codes are kept.
     */
    private fun reset() {
        stopPermissionService()

        permissions = emptyList()
        onFinished = null
        onGranted = null
    }

    private fun dismissDialog(action: () -> Unit) {
        // The action runs only when the dialog is still referenced and added, so onStop
        // marks pendingRequest only for a dialog it actually dismisses.
        dialogRef?.get()?.takeIf { it.isAdded }?.also { dialog ->
            action()
            // Read before dismissing, while the dialog is still attached to its fragment manager.
            val fragmentManager = dialog.parentFragmentManager

            try {
                dialog.getBottomSheetDialog()?.setCancelable(false)
                // A plain dismiss after the state is saved would throw, so the state-loss variant
                // is used then; any other failure is only logged.
                if (fragmentManager.isStateSaved) {
                    Tools.logWarning(dialog.getTAG(), "isStateSaved=true while discard permissions dialog, call dismissAllowingStateLoss()")
                    dialog.dismissAllowingStateLoss()
                } else {
                    dialog.dismiss()
                }
            } catch (th: Throwable) {
                Tools.logError(dialog.getTAG(), "Failed to dismiss permissions dialog", th)
            }
        }
    }

    internal fun stopPermissionService() {
        // postValue delivers null later on the main thread, so observers see the cleared result
        // asynchronously.
        CheckPermissionsService.resultLiveData.postValue(null)
    }

    fun setPermissions(vararg permissions: PermissionRequest) {
        // Copies the vararg into a new list; callbacks and dialog state are left as they are.
        this.permissions = listOf(*permissions)
    }

    fun setup(requestCode: ActivityRoute, logicCode: PermissionLogic, payload: Bundle?, onServiceFinished: (() -> Unit)?) {
        Tools.logEvent(null, "PermissionManager.setup(): $requestCode, $logicCode")

        val liveData = CheckPermissionsService.resultLiveData
        // A leftover result for the same logic instance is cleared synchronously, so the observer
        // added below is not handed it when it subscribes; setValue must run on the main thread.
        if (liveData.value?.permissionLogic === logicCode) {
            liveData.value = null
        }

        // Если предыдущий запрос ещё не завершён, закрываем диалог и вызываем прежний колбэк
        if (permissions.isNotEmpty()) {
            val prevOnGranted = onGranted
            // pendingRequest is cleared first so a later onStart does not show the old flow again;
            // the old callback runs after the dialog is gone, and the list itself is not cleared
            // here.
            pendingRequest = false
            dismissDialog(DialogDismissAction(this))
            prevOnGranted?.invoke()
        }

        this.requestCode = requestCode
        this.logicCode = logicCode
        this.payload = payload

        val lifecycleOwner = host.getLifecycleOwner()

        // A new PermissionObserver is registered on every call, bound to this logic code and to
        // the host lifecycle, which removes it when the host is destroyed.
        liveData.observe(lifecycleOwner, PermissionObserver(this, logicCode, lifecycleOwner, onServiceFinished))
    }

    /**
     * Scans the whole list from the start on every call and stops at the first request that is not
     * granted. Without a host context it returns at once and leaves all state unchanged.
     */
    internal fun requestNextPermission() {
        Tools.logEvent(null, "PermissionManager.makeRequest(): " + permissions.joinToString(transform = PermissionNameMapper))

        val context = host.getObjContext().context ?: return

        pendingRequest = false
        for ((index, request) in permissions.withIndex()) {
            // A unique request counts as done when either its type is granted or its extra
            // condition is satisfied.
            val granted = if (request is UniquePermissionRequest) {
                request.permissionType.isGranted(context) || request.isExtraSatisfied()
            } else {
                request.permissionType.isGranted(context)
            }

            if (!granted) {
                val permissionType = request.permissionType
                val key = "PREFS_LAST_TIME_SHOW_" + "PERMISSION_" + permissionType.name
                // Records when this permission was last shown, under
                // PREFS_LAST_TIME_SHOW_PERMISSION_ followed by the type name.
                AppSettings.saveLong(System.currentTimeMillis(), key)

                val permissionCount = permissions.size

                val dialog = host.getFragmentManager()?.let { fragmentManager ->
                    PermissionDialog().also { newDialog ->
                        runCatching {
                            val bundle = Bundle()
                            bundle.putString("EXTRA_TEXT_PERMISSION", request.text)
                            bundle.putString("EXTRA_TYPE_PERMISSION", request.permissionType.name)
                            // EXTRA_NUMBER is the list index and EXTRA_AMOUNT the full list size.
                            // Example: with three requests and the first granted, the second is
                            // shown with number 1 and amount 3.
                            bundle.putInt("EXTRA_NUMBER", index)
                            bundle.putInt("EXTRA_AMOUNT", permissionCount)
                            if (request is UniquePermissionRequest) {
                                bundle.putString("EXTRA_PERMISSION_UNIQUE_CODE", request.uniqueCode.name)
                            }
                            newDialog.arguments = bundle
                            newDialog.show(host, fragmentManager)
                        }
                    }
                }

                // Without a fragment manager the reference wraps null, which onStop and
                // ActivityResultHandler treat the same as no dialog.
                dialogRef = WeakReference<PermissionDialog>(dialog)

                // One dialog per pass; the next one comes from a later call after a result or a
                // grant.
                return
            }
        }

        // всё одобрено — завершаем
        val finished = onFinished
        reset()
        finished?.invoke()
    }

    /**
     * checkReturnFromSettings can match the stored trip only if it runs before these keys are
     * removed here.
     */
    override fun onResume(owner: LifecycleOwner) {
        returnedFromSettings = false
        AppSettings.SettingKey.LAST_GOTO_PERMISSION.remove()
        AppSettings.SettingKey.LAST_GOTO_PERMISSION_TIME.remove()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Shows the flow again only when onStop dismissed a live dialog.
        if (pendingRequest) {
            requestNextPermission()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // pendingRequest is set only if a dialog was actually dismissed; the reference is dropped
        // in every case.
        dismissDialog { pendingRequest = true }
        dialogRef = null
    }

    /**
     * Called from the dialog to open the system screen for one request. It records the request and
     * the time of the trip before launching, so the result handlers can match the return, and
     * afterwards it may start CheckPermissionsService with the type, route, logic and payload.
     */
    override fun startPermissionRequest(request: PermissionRequest) {
        val permissionType = request.permissionType

        // Passes 60000 as the duration together with the two settings packages;
        // ActivityResultHandler calls unlockSettingsApp when a result comes back.
        LockAppUsageStatsService.lockAppUsageStatsForDuration(60000L, "com.android.settings", "com.miui.securitycenter")

        lastRequestedPermission = request
        // checkReturnFromSettings reads this ordinal and timestamp back to detect a return within
        // 90 seconds.
        AppSettings.SettingKey.LAST_GOTO_PERMISSION.putInt(permissionType.ordinal)
        AppSettings.SettingKey.LAST_GOTO_PERMISSION_TIME.putLong(System.currentTimeMillis())

        val hostActivity = host

        Tools.logEvent(null, "Request permission ${permissionType.name}")

        when (permissionType) {
            PermissionType.SD_CARD -> {
                // Below API 29 it tries the access intent of the second storage volume in the
                // list; a device with a single volume throws on the index, which is caught, and
                // the request then goes through VersionCheck.
                if (Build.VERSION.SDK_INT < 29) {
                    try {
                        val storageManager = AppProvider.app.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                        val intent = storageManager.storageVolumes[1].createAccessIntent(null)
                        if (intent != null) {
                            hostActivity.startActivityForResult(intent, PermissionType.SD_CARD.requestCode)
                        }
                    } catch (th: Throwable) {
                        Tools.logCrash(VersionCheck.getTAG(), "ERROR!! requestPermissionByNewWay()", th)
                        VersionCheck.requestSdCardPermission(hostActivity)
                    }
                } else {
                    VersionCheck.requestSdCardPermission(hostActivity)
                }
            }

            PermissionType.STORAGE -> {
                val storage = PermissionType.STORAGE
                // Before Android 11 this is a runtime permission; from 11 on it opens the
                // all-files-access screen, first for this package and, if no activity handles
                // that, the generic screen.
                if (!Tools.isAtLeastAndroid11()) {
                    VersionCheck.requestRuntimeStoragePermission(hostActivity, storage.requestCode)
                } else {
                    var intent = VersionCheck.createPackageIntent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    if (!Tools.isIntentAvailable(intent)) {
                        intent = Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
                    }
                    // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen off the back
                    // stack and out of recents once the user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    hostActivity.startActivityForResult(intent, storage.requestCode)
                }
            }

            PermissionType.ANDROID_DATA_STORAGE -> {
                val dataRequestCode = PermissionType.ANDROID_DATA_STORAGE.requestCode
                if (!Tools.isAtLeastAndroid11()) {
                    VersionCheck.requestRuntimeStoragePermission(hostActivity, dataRequestCode)
                } else {
                    // From Android 11 the folder picker opens with the primary volume's
                    // Android/data folder as its initial location, and the chosen tree comes back
                    // to ActivityResultHandler under this request code.
                    val uri = DocumentsContract.buildDocumentUri(
                        "com.android.externalstorage.documents",
                        "primary:Android/data/"
                    )
                    val intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                        .putExtra("android.provider.extra.INITIAL_URI", uri)
                    Tools.openActivityForResult(hostActivity, intent, dataRequestCode)
                }
            }

            PermissionType.STATISTICS -> {
                try {
                    // Same pattern as storage, with this package's screen first and the generic
                    // one as fallback; launch failures are only logged, and the check service
                    // below may still start.
                    var intent = VersionCheck.createPackageIntent("android.settings.USAGE_ACCESS_SETTINGS")
                    if (!Tools.isIntentAvailable(intent)) {
                        intent = Intent("android.settings.USAGE_ACCESS_SETTINGS")
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    hostActivity.startActivityForResult(intent, PermissionType.STATISTICS.requestCode)
                } catch (th: Throwable) {
                    Tools.logCrash(VersionCheck.getTAG(), "ERROR requestStatisticsPermission", th)
                }
            }

            PermissionType.OVERLAY -> VersionCheck.requestSettingsPermission(
                hostActivity,
                PermissionType.OVERLAY,
                "android.settings.action.MANAGE_OVERLAY_PERMISSION"
            )

            PermissionType.PICTURE_IN_PICTURE -> VersionCheck.requestSettingsPermission(
                hostActivity,
                PermissionType.PICTURE_IN_PICTURE,
                "android.settings.PICTURE_IN_PICTURE_SETTINGS"
            )

            PermissionType.OVERLAY_PICTURE_IN_PICTURE -> {
                // Opens the picture-in-picture screen where it is supported and the overlay screen
                // otherwise, so only one of the two is asked for.
                if (VersionCheck.isPictureInPictureSupported()) {
                    VersionCheck.requestSettingsPermission(
                        hostActivity,
                        PermissionType.PICTURE_IN_PICTURE,
                        "android.settings.PICTURE_IN_PICTURE_SETTINGS"
                    )
                } else {
                    VersionCheck.requestSettingsPermission(
                        hostActivity,
                        PermissionType.OVERLAY,
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION"
                    )
                }
            }

            PermissionType.START_ACTIVITY_FROM_BACKGROUND -> VersionCheck.openOtherPermissionsSettings(
                hostActivity,
                PermissionType.START_ACTIVITY_FROM_BACKGROUND.requestCode
            )

            PermissionType.NOTIFICATION_MANAGER -> {
                val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                val componentName = ComponentName(
                    "antivirus.virus.cleaner.clean.vpn.booster",
                    NotificationsBlockerService::class.java.name
                ).flattenToString()
                // подсветка нашего сервиса в списке настроек
                intent.putExtra(":settings:fragment_args_key", componentName)
                val bundle = Bundle()
                bundle.putString(":settings:fragment_args_key", componentName)
                intent.putExtra(":settings:show_fragment_args", bundle)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                hostActivity.startActivityForResult(intent, PermissionType.NOTIFICATION_MANAGER.requestCode)
            }

            // The restart variant reuses ACCESSIBILITY_SERVICE's request code, so its result
            // arrives under that code.
            PermissionType.ACCESSIBILITY_SERVICE, PermissionType.ACCESSIBILITY_SERVICE_RESTART -> VersionCheck.startSettingsActivity(
                hostActivity,
                Intent("android.settings.ACCESSIBILITY_SETTINGS"),
                PermissionType.ACCESSIBILITY_SERVICE.requestCode
            )

            PermissionType.AUTO_START -> {
                val launcher = PermissionRequestLauncher
                try {
                    val autoStartCode = PermissionType.AUTO_START.requestCode
                    // Uses the launcher found in autoStartLaunchers when there is one, and
                    // DefaultAutoStartLauncher otherwise; the Boolean it returns is ignored, and
                    // the flag below is set whenever the call does not throw, cast failures
                    // included.
                    val autoStartLauncher = PermissionRequestLauncher.findAutoStartLauncher(
                        PermissionRequestLauncher.autoStartLaunchers
                    ) as KFunction<*>?
                    ((autoStartLauncher ?: DefaultAutoStartLauncher(launcher)) as (PermissionHost, Int) -> Boolean)
                        .invoke(hostActivity, autoStartCode)
                    AppSettings.SettingKey.IS_SHOW_XIAOMI_AUTO_START.putBoolean(true)
                } catch (th: Throwable) {
                    Tools.logError(launcher.getTAG(), "!!ERROR requestAutoStart()", th)
                }
            }

            PermissionType.BATTERY -> {
                try {
                    hostActivity.startActivityForResult(VersionCheck.getBatteryOptimizationIntent(), PermissionType.BATTERY.requestCode)
                } catch (th: Throwable) {
                    Tools.logError(VersionCheck.getTAG(), "!!ERROR requestBatteryPermission()", th)
                }
            }

            PermissionType.SHOW_NOTIFICATIONS -> {
                try {
                    val intent: Intent
                    // Android 8 and later take the package in the standard extra; older versions
                    // need the app_package and app_uid extras.
                    if (Tools.isAtLeastAndroid8()) {
                        intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        intent.putExtra("android.provider.extra.APP_PACKAGE", "antivirus.virus.cleaner.clean.vpn.booster")
                    } else {
                        intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        intent.putExtra("app_package", "antivirus.virus.cleaner.clean.vpn.booster")
                        intent.putExtra("app_uid", AppProvider.app.applicationInfo.uid)
                    }
                    hostActivity.startActivityForResult(intent, PermissionType.SHOW_NOTIFICATIONS.requestCode)
                } catch (th: Throwable) {
                    Tools.logCrash(VersionCheck.getTAG(), "ERROR!! requestShowNotificationsPermission()", th)
                }
            }

            PermissionType.VPN -> {
                val context = hostActivity.getObjContext().context
                if (context != null) {
                    hostActivity.startActivityForResult(Intent(context, VpnPermissionActivity::class.java), PermissionType.VPN.requestCode)
                }
            }

            PermissionType.DEVICE_ADMIN -> DeviceAdminTools.getDeviceAdminPermission(hostActivity)

            PermissionType.WRITE_SETTINGS -> VersionCheck.requestSettingsPermission(
                hostActivity,
                PermissionType.WRITE_SETTINGS,
                "android.settings.action.MANAGE_WRITE_SETTINGS"
            )

            PermissionType.DO_NOT_DISTURB -> {
                try {
                    val intent = Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    hostActivity.startActivityForResult(intent, PermissionType.DO_NOT_DISTURB.requestCode)
                } catch (th: Throwable) {
                    Tools.logCrash(VersionCheck.getTAG(), "ERROR!!! requestDoNotDisturbPermission()", th)
                }
            }

            PermissionType.SHOW_ACTIVITY_ON_LOCK_SCREEN -> VersionCheck.openOtherPermissionsSettings(
                hostActivity,
                PermissionType.SHOW_ACTIVITY_ON_LOCK_SCREEN.requestCode
            )

            else -> {}
        }

        // Runs for every type whose needsCheckService is true, even when the launch above failed
        // or launched nothing.
        if (permissionType.needsCheckService(hostActivity)) {
            val objContext = hostActivity.getObjContext()
            // Reading the lateinit codes here throws if setup was never called.
            val logicCode = logicCode
            val requestCode = requestCode
            val payload = payload
            Tools.logInfo(CheckPermissionsService.getTAG(), "start($permissionType)")

            objContext.context?.let { context ->
                CheckPermissionsService.isRunning = true

                // Для разрешения ACCESSIBILITY_SERVICE появляется плавающее всплывающее окно, если оно нужно.
                if (PermissionType.ACCESSIBILITY_SERVICE === permissionType || PermissionType.ACCESSIBILITY_SERVICE_RESTART === permissionType) {
                    // The inner choice picks PICTURE_IN_PICTURE whenever PiP is supported, and
                    // isPipSupported is also required, so the hint opens only when PiP is
                    // supported, PiP access is granted and the device runs Android 8 or later.
                    val isPipSupported = VersionCheck.isPictureInPictureSupported()
                    if ((if (VersionCheck.isPictureInPictureSupported()) PermissionType.PICTURE_IN_PICTURE else PermissionType.OVERLAY).isGranted(context)
                        && isPipSupported
                        && Tools.isAtLeastAndroid8()
                    ) {
                        // Both hint activities start from the application context in a new task,
                        // with EXTRA_TYPE 0 and the same request code; only the activity class
                        // depends on the type.
                        if (PermissionType.ACCESSIBILITY_SERVICE === permissionType) {
                            val hintType = PipHintAccessibilityActivity.Companion.Type.CLEAR
                            Tools.logEvent(
                                PipHintAccessibilityActivity.getTAG(),
                                "open $hintType, objContext = null, installationSource = ${Tools.getInstallationSource()}"
                            )
                            val intent = Intent(AppProvider.app, PipHintAccessibilityActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("EXTRA_TYPE", 0)
                            Tools.startActivityForResult(
                                AppProvider.app,
                                intent,
                                ActivityRoute.PIP_HINT_ACCESSIBILITY_ACTIVITY.requestCode
                            )
                        } else {
                            val hintType = PipHintAccessibilityRestartActivity.Companion.Type.CLEAR
                            Tools.logEvent(
                                PipHintAccessibilityRestartActivity.getTAG(),
                                "open $hintType, objContext = null, installationSource = ${Tools.getInstallationSource()}"
                            )
                            val intent = Intent(AppProvider.app, PipHintAccessibilityRestartActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("EXTRA_TYPE", 0)
                            Tools.startActivityForResult(
                                AppProvider.app,
                                intent,
                                ActivityRoute.PIP_HINT_ACCESSIBILITY_ACTIVITY.requestCode
                            )
                        }
                    }
                }

                // The service receives the type name, the route code, the logic name and the
                // payload stored by setup.
                val serviceIntent = Intent(
                    context, CheckPermissionsService::class.java
                )
                    .putExtra("KEY_PERMISSION_TYPE", permissionType.name)
                    .putExtra("KEY_REQUESTER_CODE", requestCode.code)
                    .putExtra("KEY_LOGIC_CODE", logicCode.name)
                    .putExtra("KEY_PAYLOAD", payload)
                try {
                    // On Android 8 and later a service started while the app may be in the
                    // background has to be a foreground service; start failures are only logged.
                    if (Tools.isAtLeastAndroid8()) {
                        ServiceStarter.startForegroundService(context, serviceIntent)
                    } else {
                        context.startService(serviceIntent)
                    }
                } catch (th: Throwable) {
                    Tools.logCrash(CheckPermissionsService.getTAG(), "ERROR!!! tryStartForegroundService()", th)
                }
            }
        }
    }
}
