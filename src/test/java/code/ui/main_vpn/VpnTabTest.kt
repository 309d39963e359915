/*
 * Runs the VPN tab in MainActivity against a local replacement server, with VpnService.Builder
 * replaced by ShadowVpnServiceBuilder. The class-level setup starts a server once only to copy its
 * JVM properties in, saving the old values so they can be restored after the class. Each test then
 * starts its own server through withServer and points https.proxyPort at it, opens the tab with
 * openVpnTab, and polls with idleUntil. The tests check the server pings, the tariff list, and a
 * full connect and disconnect through ShadowsocksRService.
 */
package code.ui.main_vpn

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.list.view.vpn.VpnPlanView
import code.ui.main.MainActivity
import code.ui.main_vpn._self.VpnFragment
import code.ui.main_vpn.tariff_vpn.TariffVpnFragment
import code.utils.AppState
import com.belreren.permissions_manager.ui.dialog.PermissionDialog
import com.belreren.vpnlib.VpnPermissionActivity
import com.belreren.vpnlib.base.state.ConnectionState
import com.belreren.vpnlib.shadowsocksr.service.ShadowsocksRService
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowVpnService
import server.ReplacementServer
import java.nio.file.Files
import java.nio.file.Paths

/**
 * The VPN tab against the replacement server (README), reached through the JVM proxy and trust-store
 * settings that it prints.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowVpnServiceBuilder::class])
class VpnTabTest {

    companion object {
        /**
         * A path relative to the directory the tests run in, handed to every server start.
         */
        private val data = Paths.get("stubs/server/data")
        /**
         * One temporary work directory, created when the class loads and shared by every server
         * start.
         */
        private val work = Files.createTempDirectory("replacement-server")
        private val domains = listOf("backend.example", "api-host.example")
        /**
         * Holds each property's value from before the class ran, null when it was unset, so that
         * restoring can clear it again.
         */
        private val saved = HashMap<String, String?>()

        /** The app's https client reads the trust store when the app starts, so it is set first. */
        @JvmStatic
        @BeforeClass
        fun trustTheServer() {
            // This server only supplies its keys' JVM properties and is stopped at once; each test
            // starts its own.
            val keys = ReplacementServer.start(data, work, 0, domains, null)
            keys.jvmProperties().forEach { (k, v) -> saved[k] = System.getProperty(k); System.setProperty(k, v) }
            keys.stop()
        }

        /**
         * Puts each saved property back, and clears those that were unset before.
         */
        @JvmStatic
        @AfterClass
        fun restoreSettings() = saved.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
    }

    /**
     * Runs the main looper until the condition holds, sleeping 20 ms between tries, and fails with
     * the name of what it waited for after 20,000 ms.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun <T> withServer(block: (ReplacementServer) -> T): T {
        val server = ReplacementServer.start(data, work, 0, domains, null)
        // The app's https traffic goes through the server started for this test, whose port is set
        // here before the block runs.
        System.setProperty("https.proxyPort", server.port().toString())
        try {
            return block(server)
        } finally {
            server.stop()
        }
    }

    /**
     * The controller is kept so that a test can pause and resume the activity later.
     */
    private lateinit var main: ActivityController<MainActivity>

    private fun openVpnTab(): VpnFragment {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // This local activity shadows the controller field for the rest of the method.
        val main = main.get()
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.vpn_graph
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as VpnFragment
    }

    /**
     * Looks only at children attached to the RecyclerView, not every item in the adapter, and
     * matches rows by view type.
     */
    private fun RecyclerView.rows(viewType: Int) = (0 until childCount).map { getChildAt(it) }
        .filter { getChildViewHolder(it).itemViewType == viewType }

    /**
     * The view type compared is the row layout id.
     */
    private fun VpnFragment.serverRows() = getRecyclerView().rows(R.layout.view_item_choose_vpn_server)

    @Test
    fun theTabPingsTheServersItShows() = withServer {
        val vpn = openVpnTab()
        idleUntil("the servers") { vpn.serverRows().isNotEmpty() }
        // There is no ping program here: each server counts as not answering, and its row's spinner
        // gives way to no ping time.
        idleUntil("the pings") {
            // A row is settled once its progress bar is GONE, which here means it shows no ping
            // time.
            vpn.serverRows().all { it.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE }
        }
    }

    @Test
    fun theTariffsAreOneSixAndTwelveMonthsWithTheirSaving() = withServer {
        val vpn = openVpnTab()
        // The free plan item uses an action view, so the click goes to that view and not through
        // the menu.
        vpn.binding.toolbar.menu.findItem(R.id.action_free_plan).actionView!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = vpn.parentFragment as NavHostFragment
        var rows = emptyList<List<String?>>()
        idleUntil("the tariffs") {
            val tariffs = host.childFragmentManager.primaryNavigationFragment as? TariffVpnFragment
            // Each plan row becomes four texts, period, full price, discount and label, with null
            // for any text not shown; the list is rebuilt on every poll.
            rows = tariffs?.view?.findViewById<RecyclerView>(R.id.list)?.rows(R.layout.view_item_vpn_plan).orEmpty().map {
                val plan = (it as VpnPlanView).layout
                listOf(plan.periodText, plan.fullPriceText, plan.discountText, plan.cheaperLabel).map { text -> text.text.toString().takeIf { text.isShown } }
            }
            // Priced once the store's prices are in.
            rows.size == 3 && rows.count { row -> row[1] != null } == 2
        }
        // 4.99 a month is the base: 19.99 for 6 months saves 33%, 29.99 for a year 49%, the best value.
        assertEquals(listOf(
            listOf("1 month", null, null, null),
            listOf("6 months", "\$19.99 for 6 months", "Save 33%", null),
            listOf("1 year", "\$29.99 for 12 months", "Save 49%", "Best value")), rows)
    }

    @Test
    fun connectingToAFreeServerReachesConnectedAndDisconnectReturns() = withServer {
        val vpn = openVpnTab()
        val vpnManager = AppState.AppProvider.vpnManager
        val app = AntivirusCleanerApp.getInstance()
        idleUntil("the servers") { vpn.serverRows().isNotEmpty() }
        assertEquals(vpn.getString(R.string.turn_on_vpn), vpn.binding.mainActionButton.text)

        // The first connection asks for the system's VPN consent, through the app's permission
        // dialog and its VPN permission screen; the user agrees there and comes back.
        vpn.binding.mainActionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The consent request appears as a PermissionDialog among the VPN fragment's child
        // fragments.
        val ask = vpn.childFragmentManager.fragments.filterIsInstance<PermissionDialog>().single()
        ask.requireView().findViewById<View>(R.id.btnOk)!!.performClick()
        assertEquals(VpnPermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // With a null prepare result, VpnService.prepare reports that consent is already given,
        // standing in for the user agreeing on the permission screen.
        ShadowVpnService.setPrepareResult(null)
        // Pausing and resuming brings the app back to the tab, where it goes on to start the VPN
        // service.
        main.pause().resume()
        // The system starts the VPN service that the app asked for.
        var start: Intent? = null
        idleUntil("the VPN service's start") { start = shadowOf(app).nextStartedService; start != null }
        // The service is built from the start intent the app sent and given start id 1.
        val service = Robolectric.buildService(ShadowsocksRService::class.java, start).create().startCommand(0, 1)
        idleUntil("CONNECTED") { vpnManager.getConnectionState() == ConnectionState.CONNECTED }
        assertEquals(vpn.getString(R.string.turn_off_vpn), vpn.binding.mainActionButton.text)

        vpn.binding.mainActionButton.performClick()
        // Turning the VPN off sends a stop intent, which goes to the same service instance with
        // start id 2.
        val stop = shadowOf(app).nextStartedService
        service.withIntent(stop).startCommand(0, 2)
        idleUntil("DISCONNECTED") { vpnManager.getConnectionState() == ConnectionState.DISCONNECTED }
        assertEquals(vpn.getString(R.string.turn_on_vpn), vpn.binding.mainActionButton.text)
    }
}
