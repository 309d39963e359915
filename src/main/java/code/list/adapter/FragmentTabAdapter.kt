/*
 * Feeds a ViewPager2 with one page per tab: each position maps to a Tab entry, and createFragment
 * builds a fresh instance of that entry's fragment class by reflection.
 */
package code.list.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1

class FragmentTabAdapter<T : Fragment>(
    val fragment: Fragment,
    val tabs: List<Tab<out T>>
) : FragmentStateAdapter(fragment), TaggedMarker {
    override fun getTAG(): String = W1.r(this)

    override fun createFragment(position: Int): Fragment {
        // The fragment class must declare a no-argument constructor, or getDeclaredConstructor
        // throws NoSuchMethodException.
        return tabs[position].fragmentClass.getDeclaredConstructor().newInstance()
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    class Tab<T : Fragment>(
        val label: String,
        val fragmentClass: Class<out T>
    )
}
