/*
 * Finds the app's compiled ViewBinding and NavDirections classes by scanning the class output
 * folder and exercises each by reflection. Each binding is built through its widest inflate, or by
 * bind on a layout found from its name or boundElsewhere, in an activity with the app's theme.
 * Each Directions class is built from dummy arguments, and its action must be found on a node of
 * the main graph together with its destination. Failures are collected as messages, so one run
 * names every broken class.
 */
package code

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every view binding inflates and binds its layout in the app's theme, and every NavDirections
 * action is found from some destination of the graphs with its destination reachable from there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsAndNavigationTest {

    /**
     * The theme is set before setup, so onCreate and every later inflation resolve attributes
     * against it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    init {
        // Some custom views read resources through the app singleton, which the app's onCreate sets.
        AntivirusCleanerApp.application = AntivirusCleanerApp().also {
            // attachBaseContext is protected, hence reflection: the new app object gets the test
            // application as its base without its onCreate being run.
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, RuntimeEnvironment.getApplication())
        }
    }

    /** The app's compiled classes (tests run from the repository root) that [type] can take. */
    private fun <T> compiled(type: Class<T>): List<Class<out T>> {
        val root = File("target/classes")
        // A path such as code/ui/X$Y.class becomes code.ui.X$Y, the binary name Class.forName
        // expects; classes that fail to load are dropped.
        return root.walk().filter { it.name.endsWith(".class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .mapNotNull { runCatching { Class.forName(it, false, type.classLoader) }.getOrNull() }
            .filter { type.isAssignableFrom(it) && !it.isInterface && !Modifier.isAbstract(it.modifiers) }
            .map { it.asSubclass(type) }.sortedBy { it.name }.toList()
    }

    /**
     * Zero values for constructor arguments: a one-element primitive array yields that type's
     * default, e.g. 0 for int or false for boolean, boxed.
     */
    private fun dummy(type: Class<*>): Any? = when {
        type.isPrimitive -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
        type == String::class.java -> ""
        type.isEnum -> type.enumConstants.first()
        type.isArray -> java.lang.reflect.Array.newInstance(type.componentType, 0)
        else -> null
    }

    /**
     * Tries constructors from fewest parameters up and keeps the first that succeeds; failing all,
     * a Kotlin object's INSTANCE is used.
     */
    private fun directions(type: Class<out NavDirections>): NavDirections =
        type.declaredConstructors.sortedBy { it.parameterCount }.firstNotNullOfOrNull { c ->
            runCatching { c.isAccessible = true; c.newInstance(*c.parameterTypes.map(::dummy).toTypedArray()) as NavDirections }.getOrNull()
        } ?: type.getDeclaredField("INSTANCE").get(null) as NavDirections

    /**
     * Names derived from these classes would miss: FragmentLockAppsBinding would look for
     * fragment_lock_apps.
     */
    private val boundElsewhere = mapOf(
        "FragmentLockAppsBinding" to R.layout.fragment_settings_lock_apps,
        "SwipeRecyclerBinding" to R.layout.fragment_select_language,
    )

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(activity)
        // Bindings with neither inflate nor bind are built by their callers from views they hold.
        val bindings = compiled(ViewBinding::class.java).filter { it.name.startsWith("code.databinding.") }
            .filter { t -> t.methods.any { Modifier.isStatic(it.modifiers) && it.name in setOf("inflate", "bind") } }
        // Reflective calls wrap errors in InvocationTargetException, so each failure is reported
        // as class name and innermost cause.
        val failures = bindings.mapNotNull { type ->
            runCatching {
                val parent = FrameLayout(activity)
                // The overload with most parameters wins; a binding with only bind has no inflate,
                // so the else branch runs.
                val inflate = type.methods.filter { it.name == "inflate" }.maxByOrNull { it.parameterCount }
                val binding = when (inflate?.parameterCount) {
                    3 -> inflate.invoke(null, inflater, parent, false)
                    2 -> inflate.invoke(null, inflater, parent as ViewGroup)
                    1 -> inflate.invoke(null, inflater)
                    else -> {
                        // Only bind: the layout its callers inflate, else the one named after the class.
                        val name = type.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z0-9])"), "_$1").lowercase()
                        val layout = boundElsewhere[type.simpleName] ?: activity.resources.getIdentifier(name, "layout", activity.packageName)
                        check(layout != 0) { "no layout $name" }
                        type.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layout, parent, false))
                    }
                } as ViewBinding
                checkNotNull(binding.root) { "no root" }
            }.exceptionOrNull()?.let { e -> "${type.simpleName}: ${generateSequence(e) { it.cause }.last()}" }
        }
        println("Bindings checked: ${bindings.size}")
        // At least 31 bindings must be found.
        assertTrue("no bindings found", bindings.size > 30)
        assertEquals("bindings that fail to inflate", emptyList<String>(), failures)
    }

    @Test
    fun everyDirectionsActionIsInAGraphWithItsDestination() {
        // FragmentNavigator is added so the graph's fragment destinations can be inflated; nothing
        // navigates, so the container id isn't used.
        val controller = NavHostController(activity)
        controller.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        val graph = controller.navInflater.inflate(R.navigation.main_graph)
        fun nodes(d: NavDestination): Sequence<NavDestination> =
            sequenceOf(d) + ((d as? NavGraph)?.asSequence()?.flatMap(::nodes) ?: emptySequence())
        val all = nodes(graph).toList()
        val types = compiled(NavDirections::class.java)
        // A class that can't be built is reported with its error and not looked up.
        val failures = types.mapNotNull { type ->
            val id = runCatching { directions(type).actionId }.getOrElse { return@mapNotNull "${type.name}: $it" }
            // getAction also searches the node's parent graphs, so an action on a graph counts for
            // every node inside it.
            val found = all.any { n ->
                val action = n.getAction(id)
                // A graph node looks up the destination among its own children, any other node in
                // its parent graph; findNode also climbs to parent graphs.
                action != null && ((n as? NavGraph) ?: n.parent)?.findNode(action.destinationId) != null
            }
            if (found) null else "${type.name}: ${runCatching { activity.resources.getResourceEntryName(id) }.getOrDefault("$id")}"
        }
        println("Directions checked: ${types.size} against ${all.size} destinations")
        // More than 50 types must be found, so a scan that comes up empty fails instead of
        // passing.
        assertTrue("no directions found", types.size > 50)
        assertEquals("directions whose action has no reachable destination", emptyList<String>(), failures)
    }
}
