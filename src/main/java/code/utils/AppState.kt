/*
 * Holds process-wide state: nullable Firebase fields, a main-thread coroutine scope created on
 * first use, and backend URLs computed once when the object initializes. The nested AppProvider
 * reads the application and its services afresh on each access. It fills AppState's Firebase
 * fields on first use, so later calls get the same instances.
 */
package code.utils

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.BatteryManager
import code.AntivirusCleanerApp
import code.di.TaskFactory
import code.utils.interfaces.AppContextHolder
import code.utils.managers.OptimizationStatusHolder
import code.utils.managers.ServerUrlsManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belreren.vpnlib.VpnManager
import kotlinx.coroutines.MainScope
import code.utils.AppState.AppProvider

object AppState {
    @JvmField
    var crashlytics : FirebaseCrashlytics? = null
    var analytics : FirebaseAnalytics? = null

    val scope by lazy { MainScope() }

    init {
        // loads the holder before the server URLs are built
        AppContextHolder.INSTANCE
    }

    var baseUrl =
        "https://${ServerUrlsManager.prependRandomLabel(
            AppSettings.SettingKey.CURRENT_SERVER_DOMAIN.getValueOrDefault("backend.example")
        )}"

    var apiUrl =
        "$baseUrl/api/"
    var termsUrl =
        "$baseUrl/api/terms/antivirus_virus_cleaner_clean_vpn_booster"

    object AppProvider {

        val app: AntivirusCleanerApp
            get() {
                return AntivirusCleanerApp.application
            }

        val appComponent: TaskFactory
            get() {
                val component = app.appComponent
                // Returns a new TaskFactory on every read, built from the app component's
                // appComponentImpl and a fresh k(5).
                return TaskFactory(component.appComponentImpl, androidx.appcompat.widget.k(5))
            }
        val mainDataManager: OptimizationStatusHolder
            get() = AntivirusCleanerApp.mainDataManager

        val vpnManager: VpnManager
            get() {
                return AntivirusCleanerApp.vpnManagerNew
            }
        val packageManager: PackageManager
            get() {
                return app.packageManager
            }
        val notificationManager: NotificationManager?
            get() = AppProvider.app.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as? NotificationManager
        val batteryManager: BatteryManager?
            get() = AppProvider.app.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager

        val crashlytics : FirebaseCrashlytics
            get() {
                    if(AppState.crashlytics == null){
                        AppState.crashlytics = FirebaseCrashlytics.getInstance()
                    }
                    // The !! holds because the branch above assigns the field before it is read.
                    return AppState.crashlytics!!
            }

        val analytics : FirebaseAnalytics
            get() {
                if(AppState.analytics == null){
                    AppState.analytics = Firebase.analytics
                }
                return AppState.analytics!!
            }
    }

}
