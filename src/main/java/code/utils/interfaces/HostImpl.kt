/*
 * Resolves the fragment's context on each call, so the result is null before attach and after
 * detach.
 */
package code.utils.interfaces

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The [Host] of a fragment: its context while attached.
 */
class HostImpl(private val fragment: Fragment) : Host {
    override fun getContext(): Context? = fragment.context
}
