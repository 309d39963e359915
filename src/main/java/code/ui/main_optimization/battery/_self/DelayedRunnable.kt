package code.ui.main_optimization.battery._self

// Posted with a delay to let the fragment switch its tab.
class DelayedRunnable(private val callback: BatteryFragment) : Runnable {

    /**
     * The fragment stays referenced until the delay has run.
     */
    override fun run() {
        callback.selectNextTab()
    }
}
