/*
 * Base for monitor services. Each service creates its MonitorController on first access, passing
 * its own type and itself, and subclasses implement attachDependencies to take what they need from
 * a holder.
 */
package code.jobs.services

import android.app.Service
import code.di.ActivityComponentHolder

/** A service that watches another one while it runs, in the foreground as [type]. */
abstract class BaseMonitorService(val type: ServiceType) : Service() {
    @JvmField
    val monitorController: Lazy<MonitorController> = lazy { MonitorController(type, this) }

    abstract fun attachDependencies(component: ActivityComponentHolder)
}
