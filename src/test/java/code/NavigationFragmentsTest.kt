/*
 * Starts MainActivity after androidx.startup's provider, then uses the activity's own
 * NavController to visit every fragment destination in its graph, nested graphs included. Each
 * visit fills required arguments, navigates and checks the primary fragment. Failures are
 * collected per destination, so one broken screen doesn't hide the rest.
 */
package code

import android.os.Bundle
import android.os.Looper
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui._base.BaseFragment
import code.ui._base.BasePresenter
import code.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each fragment of the main screen's navigation graphs is navigated to by the app's own controller,
 * built from the app's graph and shown: resumed with its view, and a presenter screen with its
 * presenter attached to it.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationFragmentsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Types not listed get null; if put rejects it, that destination is reported as a failure.
     */
    private fun dummy(type: NavType<*>): Any? = when (type) {
        NavType.BoolType -> false
        NavType.IntType -> 0
        NavType.LongType -> 0L
        NavType.StringType -> ""
        NavType.StringArrayType -> emptyArray<String>()
        else -> null
    }

    @Test
    fun everyGraphFragmentIsShownWithItsPresenter() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = host.navController
        // Pairs each non-graph destination with the graph that directly holds it.
        fun destinations(g: NavGraph): List<Pair<NavGraph, NavDestination>> =
            g.flatMap { d -> if (d is NavGraph) destinations(d) else listOf(g to d) }
        // Activity and dialog destinations are left out.
        val all = destinations(nav.graph).filter { it.second is FragmentNavigator.Destination }
        val failures = all.mapNotNull { (graph, dest) ->
            val name = (dest as FragmentNavigator.Destination).className
            runCatching {
                val args = Bundle()
                // Only arguments without a default are filled, e.g. a required Int with 0 and a
                // Boolean with false.
                dest.arguments.filterValues { !it.isDefaultValuePresent }.forEach { (key, arg) ->
                    @Suppress("UNCHECKED_CAST")
                    (arg.type as NavType<Any?>).put(args, key, dummy(arg.type))
                }
                // A nested destination is entered through its graph first, which also shows that
                // graph's start destination.
                if (graph != nav.graph) nav.navigate(graph.id)
                idle()
                // Each navigation pushes onto the same back stack; nothing is popped between
                // destinations.
                nav.navigate(dest.id, args)
                idle()
                val shown = host.childFragmentManager.primaryNavigationFragment
                // Class names are compared, so the wrong fragment or a subclass both fail.
                check(shown?.javaClass?.name == name) { "showing ${shown?.javaClass?.name}" }
                check(shown!!.isResumed && shown.view != null) { "not resumed with its view" }
                // Only BaseFragment screens whose presenter is a BasePresenter get the attachment
                // check.
                if (shown is BaseFragment<*>) {
                    val presenter = shown.getPresenter()
                    if (presenter is BasePresenter<*>) check(presenter.view === shown) { "presenter not attached" }
                }
            }.exceptionOrNull()?.let { e -> "$name: ${generateSequence(e) { it.cause }.last()}" }
        }
        // With 40 destinations and 2 failures this prints 38 of 40.
        println("Fragments shown: ${all.size - failures.size} of ${all.size}")
        assertTrue("no fragments found", all.size > 30)
        assertEquals("fragments that can't be shown", emptyList<String>(), failures)
    }
}
