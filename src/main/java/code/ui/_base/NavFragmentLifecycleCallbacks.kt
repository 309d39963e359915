/*
 * Fragment lifecycle callbacks that BaseNavActivity registers recursively on its nav host's child
 * fragment manager. Each override only calls the superclass implementation, so these callbacks add
 * nothing beyond the FragmentManager.FragmentLifecycleCallbacks defaults.
 */
package code.ui._base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class NavFragmentLifecycleCallbacks(
    val activity: BaseNavActivity<*>
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        super.onFragmentStarted(fm, f)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        super.onFragmentPaused(fm, f)
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        super.onFragmentStopped(fm, f)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentViewDestroyed(fm, f)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentDestroyed(fm, f)
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
    }
}
