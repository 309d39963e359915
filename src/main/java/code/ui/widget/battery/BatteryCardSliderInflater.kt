/*
 * Inflates the battery card slider layout straight into the container and gathers its ten required
 * child views into a ViewBatteryCardSliderBinding. Each child is fetched with Y.j, cast to its
 * expected type and checked for null before the next lookup starts, so the nesting follows a fixed
 * lookup order. The id variable is updated before every lookup, which lets the single throw at the
 * end report exactly the view that was missing. The binding's root is the container itself,
 * because the layout is attached to it rather than returned as a separate tree.
 */
package code.ui.widget.battery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewBatteryCardSliderBinding
import code.ui.widget.BlockedView
import com.google.android.material.slider.Slider

object BatteryCardSliderInflater : (LayoutInflater, ViewGroup) -> ViewBatteryCardSliderBinding
{
    override fun invoke(inflater : LayoutInflater, container : ViewGroup) : ViewBatteryCardSliderBinding
    {
        // With a non-null root and no third argument, LayoutInflater attaches the inflated views
        // to container, so the lookups below search the container.
        inflater.inflate(R.layout.view_battery_card_slider, container)
        // id of the view being looked up, reported when it is missing
        var id = R.id.inactivityCover
        // A view of another type under this id fails the cast with a ClassCastException rather
        // than reaching the null check.
        val inactivityCover = Y.j(container, id) as BlockedView?
        if (inactivityCover != null)
        {
            // The two guidelines are only needed as plain View references, so no narrower cast is
            // made.
            id = R.id.labelsBottomGuideline
            val labelsBottomGuideline = Y.j(container, id) as View?
            if (labelsBottomGuideline != null)
            {
                id = R.id.labelsTopGuideline
                val labelsTopGuideline = Y.j(container, id) as View?
                if (labelsTopGuideline != null)
                {
                    // The five scale labels are fetched one by one in index order; if
                    // scaleValueView3 is absent, the chain stops there and the exception names it.
                    id = R.id.scaleValueView1
                    val scaleValueView1 = Y.j(container, id) as AppCompatTextView?
                    if (scaleValueView1 != null)
                    {
                        id = R.id.scaleValueView2
                        val scaleValueView2 = Y.j(container, id) as AppCompatTextView?
                        if (scaleValueView2 != null)
                        {
                            id = R.id.scaleValueView3
                            val scaleValueView3 = Y.j(container, id) as AppCompatTextView?
                            if (scaleValueView3 != null)
                            {
                                id = R.id.scaleValueView4
                                val scaleValueView4 = Y.j(container, id) as AppCompatTextView?
                                if (scaleValueView4 != null)
                                {
                                    id = R.id.scaleValueView5
                                    val scaleValueView5 = Y.j(container, id) as AppCompatTextView?
                                    if (scaleValueView5 != null)
                                    {
                                        id = R.id.titleView
                                        val titleView = Y.j(container, id) as AppCompatTextView?
                                        if (titleView != null)
                                        {
                                            id = R.id.valueInput
                                            val valueInput = Y.j(container, id) as Slider?
                                            if (valueInput != null)
                                            {
                                                id = R.id.valueView
                                                val valueView = Y.j(container, id) as AppCompatTextView?
                                                if (valueView != null)
                                                {
                                                    // Arguments are positional, so their order must
                                                    // match the binding constructor: the container
                                                    // first, then the children in the order they were
                                                    // looked up.
                                                    return ViewBatteryCardSliderBinding(
                                                        container,
                                                        inactivityCover,
                                                        labelsBottomGuideline,
                                                        labelsTopGuideline,
                                                        scaleValueView1,
                                                        scaleValueView2,
                                                        scaleValueView3,
                                                        scaleValueView4,
                                                        scaleValueView5,
                                                        titleView,
                                                        valueInput,
                                                        valueView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/entry name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(container.resources.getResourceName(id)))
    }
}
