/*
 * Turns a click on any view it is attached to into a click on the header switch, but only while
 * switchView's enabled flag is true.
 */
package code.ui.widget.battery

import android.view.View
import code.databinding.SwitchRowBinding

class HeaderSwitchClickListener(val switchView : BatteryCardHeaderSwitchView, val binding : SwitchRowBinding) : View.OnClickListener
{
    override fun onClick(v : View)
    {
        if(switchView.enabled) binding.switchView.performClick()
    }
}
