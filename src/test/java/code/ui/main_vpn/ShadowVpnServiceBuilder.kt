/*
 * A Robolectric shadow for VpnService.Builder, applied by a test through its Config shadows list.
 * Each add call it replaces does nothing and returns the real builder, so the service's chained
 * builder calls run to the end. establish then gives a TunInterface in place of a system tun
 * device.
 */
package code.ui.main_vpn

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.FileDescriptor

/**
 * Stands in for the host calls of VpnService.Builder: those that take an address or a package as
 * text check it with Android-only calls (InetAddress.parseNumericAddress: NoSuchMethodError here; the
 * package manager service: null here), and establish, which gives the tun interface, has no VPN
 * system service behind it.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnServiceBuilder {
    /**
     * Robolectric fills this with the builder being shadowed, so each stub can return it for
     * chaining.
     */
    @RealObject
    private lateinit var builder: VpnService.Builder

    @Implementation
    fun addAddress(address: String, prefixLength: Int): VpnService.Builder = builder

    @Implementation
    fun addDnsServer(address: String): VpnService.Builder = builder

    @Implementation
    fun addRoute(address: String, prefixLength: Int): VpnService.Builder = builder

    @Implementation
    fun addAllowedApplication(packageName: String): VpnService.Builder = builder

    @Implementation
    fun establish(): ParcelFileDescriptor = TunInterface()

    /**
     * The tun interface as the service uses it: a descriptor number to hand to tun2socks, closed when
     * the VPN stops. Nothing is behind it here (Robolectric reads and closes real descriptors through
     * java.io internals that Java 17 keeps closed).
     */
    private class TunInterface : ParcelFileDescriptor(FileDescriptor()) {
        // Always 100, whatever descriptor was passed to the constructor.
        override fun getFd(): Int = 100

        // Closing does nothing, so stopping the VPN never touches the empty FileDescriptor.
        override fun close() {}
    }
}
