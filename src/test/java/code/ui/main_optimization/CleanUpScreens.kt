/*
 * Shared helpers for the Robolectric UI tests in this package. They start the app, drive the main
 * looper against real time while background work runs, and seed fake installed apps, usage
 * records, storage sizes and an enabled accessibility service through platform shadows. Others
 * find, tick and tap views and dialogs. The looper helpers differ in whether the looper clock
 * moves: idleUntil advances it on each round, while waitFor only runs tasks already due. The view
 * helpers look only at what is shown, and the fragment lookups walk the whole fragment tree.
 */
package code.ui.main_optimization

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.ActivityManager
import android.app.Application
import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.ui.dialogs.SimpleDialog
import code.ui.main.MainActivity
import code.ui.main_optimization._base.optimization.BaseOptimizationFragment
import code.ui.main_optimization._base.optimization.BaseOptimizationPresenter
import com.belreren.clear_cache_accessibility_service.ClearCacheAccessibilityService
import com.belreren.clear_cache_accessibility_service.ClearCacheTask
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.time.Duration

/** The app as README starts it: androidx.startup's provider set up, the Application from the manifest. */
fun startApp(): AntivirusCleanerApp {
    // Runs the androidx.startup initializers registered under this authority before the
    // Application instance is returned.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
    return AntivirusCleanerApp.getInstance()
}

/** Runs the main looper, its clock moving with real time, until [done] or [ms] of real time. */
fun idleUntil(ms: Long = 10_000, done: () -> Boolean = { false }): Boolean {
    val until = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < until) {
        // done is checked before each round, so a condition that already holds returns at once
        // without idling.
        if (done()) return true
        // Each round advances the looper clock by 50 ms, running the delayed tasks and frames due
        // by then, and then sleeps 20 ms for worker threads; with the default done, a call such as
        // idleUntil(100) just spends its whole budget this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    // Returns false on timeout; callers either assert the result or ignore it.
    return false
}

/** Runs the main looper with its clock held until [read]'s value meets [done] or [ms] of real time pass; gives the last value. */
fun <T> waitFor(read: () -> T, ms: Long = 10_000, done: (T) -> Boolean): T {
    val until = System.currentTimeMillis() + ms
    var value = read()
    while (!done(value) && System.currentTimeMillis() < until) {
        // idle runs only the tasks already due, so posts delayed into the future stay pending
        // while waitFor polls.
        shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); value = read()
    }
    // The last value is returned even when done never held, so the caller must check it.
    return value
}

/**
 * Launchable apps used [ago] ms before now, with usage access granted and the sizes the system
 * reports for them (data and cache bytes).
 */
fun installUsedApps(app: Context, ago: Long, packages: List<String>, dataBytes: Long = 0L, cacheBytes: Long = 0L) {
    (app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    // All the usage times below are counted back from this one instant.
    val now = System.currentTimeMillis()
    packages.forEachIndexed { index, pkg ->
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        // A main activity with a launcher filter makes each package launchable.
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Each later package was last used one minute earlier: with ago 0 and three packages, the
        // last uses are now, now minus 60,000 ms and now minus 120,000 ms.
        val used = now - ago - index * 60_000L
        // Each record starts an hour before its last use and reports one minute in the foreground.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(used - 3_600_000L)
                .setLastTimeStamp(used).setLastTimeUsed(used).setTotalTimeInForeground(60_000L).build())
        // StorageStats has no public constructor or setters in the SDK, so the object and its byte
        // fields are filled by reflection; every package gets the same data and cache sizes.
        val stats = StorageStats::class.java.getDeclaredConstructor().newInstance()
        StorageStats::class.java.getDeclaredField("dataBytes").apply { isAccessible = true }.setLong(stats, dataBytes)
        StorageStats::class.java.getDeclaredField("cacheBytes").apply { isAccessible = true }.setLong(stats, cacheBytes)
        shadowOf(app.getSystemService(StorageStatsManager::class.java)).addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats)
    }
}

/** The app's accessibility service enabled in the settings and running in its own process. */
fun enableAccessibilityService(app: Context) {
    val service = ClearCacheAccessibilityService::class.java.name
    // Enabled services are stored as package/class pairs, and only this service is listed.
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/$service")
    val info = AccessibilityServiceInfo::class.java.getDeclaredConstructor().newInstance()
    // setResolveInfo is not public SDK API, so it is invoked reflectively to tie the info to this
    // service's class.
    AccessibilityServiceInfo::class.java.getDeclaredMethod("setResolveInfo", ResolveInfo::class.java)
        .invoke(info, ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = app.packageName; name = service } })
    shadowOf(app.getSystemService(AccessibilityManager::class.java)).setEnabledAccessibilityServiceList(listOf(info))
    // A running process with the :serviceAccessibility suffix makes the service's own process
    // appear to be alive.
    shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
        ActivityManager.RunningAppProcessInfo("${app.packageName}:serviceAccessibility", 2, arrayOf(app.packageName))))
    // The service's task outlives the Application of an earlier test, with a receiver registered on it.
    ClearCacheTask.instance?.successReceiver = null
}

/** The app whose details page opens next; other activities started meanwhile are passed over. */
fun nextDetailsPage(app: Context): String {
    var page: Intent? = null
    idleUntil {
        // Started activities are taken one by one until a details page is found; those passed over
        // are consumed and can no longer be seen by later checks.
        page = generateSequence { shadowOf(app as Application).nextStartedActivity }.firstOrNull { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        page != null
    }
    // The package is the data Uri's scheme-specific part, so package:com.example gives
    // com.example; if no page opens within 10 s, the !! throws.
    return page!!.data!!.schemeSpecificPart
}

/** Opens a clean-up screen from the main screen's navigation and waits until its scan has shown a result. */
fun openCleanUpScreen(main: MainActivity, destination: Int): BaseOptimizationFragment<*, *> {
    val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    host.navController.navigate(destination)
    // Gives the navigation time to commit, so the primary fragment read below is the new screen.
    idleUntil(100)
    val screen = host.childFragmentManager.primaryNavigationFragment as BaseOptimizationFragment<*, *>
    // Waits up to 20 s; the screen is returned even if it is still loading, so callers check its
    // stage.
    idleUntil(20_000) { (screen.presenter as BaseOptimizationPresenter<*, *>).getStage() != BaseOptimizationPresenter.Stage.LOADING }
    return screen
}

/**
 * Reads the stage from the presenter, which must be a BaseOptimizationPresenter or the cast
 * throws.
 */
val BaseOptimizationFragment<*, *>.stage: BaseOptimizationPresenter.Stage
    get() = (presenter as BaseOptimizationPresenter<*, *>).getStage()

/** Ticks the check box of the list's row at adapter [position], scrolled into view. */
fun tickRow(list: RecyclerView, position: Int) {
    var row: View? = null
    // Scrolling is repeated on each round, because the list has a view holder only for rows that
    // are laid out.
    idleUntil { list.scrollToPosition(position); row = list.findViewHolderForAdapterPosition(position)?.itemView; row != null }
    row!!.findViewById<CheckBox>(R.id.selectedCheckbox)!!.performClick()
    // Lets the tick's updates run before the caller reads the list or taps.
    idleUntil(100)
}

/** The texts shown under [view]. */
fun shownTexts(view: View): List<String> = when {
    // A view that is not visible hides its whole subtree; since visibility is tested for each
    // view, nested hidden views drop out as the recursion reaches them.
    view.visibility != View.VISIBLE -> emptyList()
    // Buttons and check boxes are TextViews too, so their labels are included.
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The fragments of [fm] and of their child managers. */
fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** Taps the clickable view that holds the text [text] shown under [root], as a user would. */
fun tapText(root: View, text: String) {
    // The first shown TextView with exactly this text, searched depth first, is the one taken.
    fun find(view: View): View? = if (view is TextView && view.isShown && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    // The click goes to the nearest clickable view from the text upward, the text itself included;
    // a missing text fails at !!, and a missing clickable ancestor fails in first.
    generateSequence(find(root)!!) { it.parent as? View }.first { it.isClickable }.performClick()
    idleUntil(100)
}

/** Taps the main button of each dialog on screen, as a user accepting them would. */
fun acceptDialogs(main: MainActivity) {
    while (true) {
        idleUntil(100)
        // Takes the last added SimpleDialog and returns when none is left, so a dialog opened by
        // an accepted one is handled in a later round.
        val dialog = allFragments(main.supportFragmentManager).filterIsInstance<SimpleDialog>().lastOrNull { it.isAdded } ?: return
        dialog.requireView().findViewById<View>(R.id.btnOk)!!.performClick()
    }
}
