/*
 * Hosts bottom-tab navigation for subclasses that supply the view ids. setupNavigation looks up
 * the NavHostFragment, bottom bar, app bar and toolbar, then attaches the back handler, fragment
 * callbacks, destination listener, action bar wiring and item-selection listener, in that order.
 * NavDestinationListener fills the backStack list of nested graphs on each destination change. The
 * back handler reads that list to decide whether to pop, jump to an earlier graph, fall back to
 * the root or exit. The selected item id is saved in onSaveInstanceState and restored from the
 * bundle passed to setupNavigation.
 */
package code.ui._base

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.FileSizeHelper
import code.utils.tools.Tools
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belreren.billing_google_play_wrapper.BillingOwner

/**
 * Container activity that owns a [NavHostFragment] + [BottomNavigationView] pair,
 * an app bar and a toolbar. Subclasses provide the view ids.
 */
abstract class BaseNavActivity<VB : ViewBinding> : BaseActivity<VB>() {

    lateinit var navHostFragment: NavHostFragment
    lateinit var navController:    NavHostController
    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var navView:  BottomNavigationView
    lateinit var appBar:   AppBarLayout
    lateinit var toolbar:  MaterialToolbar

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * at a start destination never exits.
     */
    var lastBackPressTime: Long = 0L
    var exitToast: Toast? = null
    val navSelectedItemKey  = "NAV_SELECTED_ITEM_ID"
    /**
     * Nested graphs in the order they were last entered, each kept once with the newest last; the
     * back handler removes entries from the end.
     */
    val backStack: ArrayList<NavGraph> = ArrayList()
    var animateNavSelection: Boolean = true

    /* --------------------------------------------------------------------- */
    /* Resolvers implemented by subclasses                                   */
    /* --------------------------------------------------------------------- */
    abstract fun getNavHostFragmentId(): Int
    abstract  fun getBottomNavId(): Int
    abstract  fun getAppBarLayoutId(): Int
    abstract  fun getToolbarId(): Int

    /* --------------------------------------------------------------------- */
    /* BaseActivity overrides                                                */
    /* --------------------------------------------------------------------- */

    final override fun getBillingWrapper(): BillingOwner = this

    /**
     * Up is handled only when NavigationUI can navigate up; otherwise the fallback listener set
     * below returns false.
     */
    final override fun onSupportNavigateUp(): Boolean = NavigationUI.navigateUp(navController, appBarConfiguration)

    /** Wires the navigation host, bottom navigation, toolbar and back handling. */
    override fun setupNavigation(bundle: Bundle?) {
        super.setupNavigation(bundle)

        // A missing fragment, or one with this id that is not a NavHostFragment, makes this cast
        // throw.
        navHostFragment = supportFragmentManager.findFragmentById(getNavHostFragmentId()) as NavHostFragment
        navController = navHostFragment.navController as? NavHostController
            ?: error("NavController is not available before onCreate()")

        // A missing view id fails here with an exception instead of leaving a lateinit field
        // unset.
        navView = findViewById<BottomNavigationView>(getBottomNavId())!!
        appBar = findViewById<AppBarLayout>(getAppBarLayoutId())!!
        toolbar = findViewById<MaterialToolbar>(getToolbarId())!!

        // -1 marks no saved selection; the restore runs before the item-selected listener is
        // attached below.
        bundle?.let {
            val restored = it.getInt(navSelectedItemKey, -1)
            if (restored != -1) navView.selectedItemId = restored
        }

        backPressHandler.value.setOnBackPressed back@{
            val currentDestination = navController.currentDestination
            val previousDestination = navController.previousBackStackEntry?.destination
            val parentGraph = currentDestination?.parent
            val atStartDestination =
                currentDestination != null && parentGraph != null &&
                        currentDestination.id == parentGraph.startDestinationId

            // Exit path: at most one graph is recorded and the current destination is its graph's
            // start. Example: a press at 10000 ms stores that time; a second press at 12000 ms is
            // below 12500 and finishes, while one at 13000 ms shows the toast again.
            if (backStack.size <= 1 && atStartDestination) {
                // a second press within 2.5 s closes the activity
                if (System.currentTimeMillis() < lastBackPressTime + 2500L) {
                    exitToast?.cancel()
                    finish()
                } else {
                    lastBackPressTime = System.currentTimeMillis()
                    exitToast = Tools.Static.showToast(FileSizeHelper.getString(R.string.text_back_pressed), false)
                }
                return@back
            }

            // When the current and previous destinations sit in different parent graphs, the pop
            // leaves the current graph, so its entry is dropped first.
            if (previousDestination != null &&
                currentDestination?.parent?.id !=
                previousDestination.parent?.id
            ) {
                backStack.removeLast()
            }

            // If popBackStack() returns false, the previous graph in backStack is opened single-top. With
            // none left, the root graph is selected.
            if (!navController.popBackStack()) {
                backStack.removeLast()

                val target = backStack.lastOrNull()
                if (target != null) {
                    navController.navigate(
                        target.id,
                        null,
                        com.google.android.gms.common.wrappers.a.p(SingleTopOptionsLambda.SINGLE_TOP_OPTIONS)
                    )
                } else {
                    // nothing left to return to: fall back to the root graph
                    val rootId = navController.graph.startDestinationId
                    if (navView.selectedItemId != rootId) {
                        setSelectedNavItem(rootId, animate = false)
                        navController.navigate(rootId, null, null)
                    }
                }
            }
        }

        // Passing true also reports fragments nested inside the host's child fragments.
        navHostFragment
            .childFragmentManager
            .registerFragmentLifecycleCallbacks(NavFragmentLifecycleCallbacks(this), true)

        // Keeps backStack, app bar visibility and the selected tab in step with each destination
        // change.
        navController.addOnDestinationChangedListener(code.ui._base.NavDestinationListener(this))

        delegate.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(
            DispatchingClickListener(0, this)
        )
        toolbar.post(androidx.activity.i(5, toolbar))

        // findStartDestination descends into nested graphs, so only that innermost start
        // destination counts as top level and every other destination shows the up arrow.
        val topLevelDestinationIds = HashSet<Int>()
        topLevelDestinationIds.add(navController.graph.findStartDestination().id)
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener(FalseSupplier.FALSE_INSTANCE))
            .build()

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        navView.setOnItemSelectedListener(NavItemSelectedListener(this))
    }

    /* --------------------------------------------------------------------- */
    /* Activity overrides                                                    */
    /* --------------------------------------------------------------------- */

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so the bundle handed to setupNavigation can restore the selected tab.
        outState.putInt(navSelectedItemKey, navView.selectedItemId)
    }

    /**
     * The flag is stored before the selection changes so code reacting to the new selection can
     * read it.
     */
    fun setSelectedNavItem(itemId: Int, animate: Boolean) {
        animateNavSelection = animate
        navView.selectedItemId = itemId
    }
}
