package code.utils.interfaces

import android.content.Context

import androidx.fragment.app.Fragment

class FragmentContext(item: Fragment) : Pool<Fragment>(item) {

    /**
     * Delegates to the fragment held by Pool as item.
     */
    override fun getContext() : Context {
        return item.requireContext()
    }
}
