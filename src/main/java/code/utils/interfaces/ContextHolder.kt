/*
 * Exposes a screen's fragment so callers can start activities from it.
 */
package code.utils.interfaces

import androidx.fragment.app.Fragment

/** A screen that hands out its fragment, to start activities for a result from it. */
interface ContextHolder {
    fun getFragment(): Fragment
}
