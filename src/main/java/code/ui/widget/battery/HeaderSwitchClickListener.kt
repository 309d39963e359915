package code.ui.widget.battery

import android.view.View
import code.databinding.ViewBatteryCardHeaderSwitchBinding

class HeaderSwitchClickListener(val switchView : BatteryCardHeaderSwitchView, val binding : ViewBatteryCardHeaderSwitchBinding) : View.OnClickListener
{
    override fun onClick(v : View)
    {
        // Header taps are forwarded to the switch only while switchView.enabled is true.
        if(switchView.enabled) binding.switchView.performClick()
    }
}
