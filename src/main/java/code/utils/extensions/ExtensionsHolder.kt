/*
 * Static helpers exposed to Java through @JvmStatic: a shared notification settings slot that is
 * null until set, and small Dagger and reflection bridges.
 */
package code.utils.extensions

import com.belreren.vpnlib.base.settings.NotificationSettings
import dagger.internal.Preconditions
import kotlin.reflect.KClass

object ExtensionsHolder {

    /** Set by BaseVpnConnection; the VPN service builds its notifications from it. */
    @JvmStatic
    var notificationSettings: NotificationSettings? = null

    /** For values handed out by Dagger @Provides methods, which must not be null. */
    @JvmStatic
    fun <T> checkNotNull(value: T): T = Preconditions.checkNotNullFromProvides(value)

    /**
     * Gives Java callers the Java Class behind a Kotlin KClass.
     */
    @JvmStatic
    fun <T : Any> toJavaClass(clazz: KClass<T>): Class<T> = clazz.java
}
