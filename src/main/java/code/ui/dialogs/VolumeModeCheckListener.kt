/*
 * Keeps a BatteryPowerModeSetupDialog's edited volume mode in step with its radio group. The
 * normal, silent and vibration buttons write the matching VolumeMode into editedSettings, and the
 * blocked-volume view is hidden for normal and shown for the other two.
 */
package code.ui.dialogs

import android.view.View
import android.widget.RadioGroup
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.BatteryPowerModeSetupBinding
import code.utils.tools.VolumeMode

class VolumeModeCheckListener(
    private val dialog: BatteryPowerModeSetupDialog,
    private val binding: BatteryPowerModeSetupBinding
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // editedSettings is read on each change and changed in place.
        val s = dialog.editedSettings
        val blockedVolumeView = binding.blockedVolumeView
        // Any other checked id, including -1 when the group is cleared, returns with settings and
        // visibility unchanged.
        when (checkedId) {
            R.id.rbNormalMode -> {
                s.volumeMode = VolumeMode.NORMAL
                blockedVolumeView.visibility = View.GONE
            }

            R.id.rbSilentMode -> {
                s.volumeMode = VolumeMode.SILENT
                blockedVolumeView.visibility = View.VISIBLE
            }

            R.id.rbVibrationMode -> {
                s.volumeMode = VolumeMode.VIBRATION
                blockedVolumeView.visibility = View.VISIBLE
            }

            else -> return
        }
    }
}
