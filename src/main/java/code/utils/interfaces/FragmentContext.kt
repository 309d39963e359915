/*
 * Gets the Context from the wrapped Fragment via requireContext, which throws when the fragment is
 * not attached. Its clear does nothing.
 */
package code.utils.interfaces

import android.content.Context

import androidx.fragment.app.Fragment

class FragmentContext(item: Fragment) : Pool(item) {

    override fun getContext() : Context {
        return (items as Fragment).requireContext()
    }

    override fun clear() {
    }
}
