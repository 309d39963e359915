package code.jobs.services

import android.content.Intent
import android.os.IBinder
import code.di.ActivityComponent
import code.di.ActivityComponentHolder
import code.di.ActivityComponentImpl
import code.di.TaskFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseJobService(
    action: LockServiceAction
) : ScopedService(Dispatchers.Default, CoroutineScopeHolder(Dispatchers.Default)) {
    constructor(tag: String, action: LockServiceAction) : this(action)

    /**
     * The manager is built only when startForeground or stopForeground first reads it.
     */
    val foregroundManager = lazy(ForegroundManagerFactory(action, this))

    /** Set when the service has no [doWork] of its own, so starting it runs nothing. */
    private var workless = false

    /** Starts whose work has not finished yet. */
    private val running = AtomicInteger()

    /** The most recent start id handed to [onStartCommand]. */
    @Volatile
    private var lastStartId = 0

    fun startForeground() {
        foregroundManager.value.startForeground()
    }

    override fun setup(taskFactory: TaskFactory) {
        val component = ActivityComponentImpl(taskFactory.appComponent)
        onSetup(component)
        inject(component)
    }

    open fun onSetup(component: ActivityComponent) {}

    open fun inject(component: ActivityComponent) = inject(component as ActivityComponentHolder?)

    open fun inject(component: ActivityComponentHolder?) {}

    /** The work of one start, off the main thread; the service stops when the last one is done. */
    open fun doWork(intent: Intent?) {
        workless = true
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId
        running.incrementAndGet()
        getScope().launch {
            doWork(intent)
            if (running.decrementAndGet() == 0 && !workless) {
                foregroundManager.value.stopForeground()
                stopSelf(lastStartId)
            }
        }
        return START_NOT_STICKY
    }
}
