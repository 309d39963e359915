/*
 * Inflates the battery-schedule-time layout into the parent and returns a LinearTextsBinding
 * holding the container plus hour, minute and time-format texts; all four must be present, since
 * there is no partial binding.
 */
package code.ui.widget.battery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.LinearTextsBinding

object BatteryScheduleTimeInflater : Function2<LayoutInflater, ViewGroup, LinearTextsBinding> {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): LinearTextsBinding {
        inflater.inflate(R.layout.view_battery_schedule_time, viewGroup)
        // Before each Y.j call, id is set to the id about to be tried, so at the throw it names
        // the failing view: with main and tvHours present and tvMinutes null, the message carries
        // the name for R.id.tvMinutes.
        var id = R.id.main
        val main = Y.j(viewGroup, R.id.main) as LinearLayoutCompat?
        if (main != null) {
            id = R.id.tvHours
            val tvHours = Y.j(viewGroup, R.id.tvHours) as AppCompatTextView?
            if (tvHours != null) {
                id = R.id.tvMinutes
                val tvMinutes = Y.j(viewGroup, R.id.tvMinutes) as AppCompatTextView?
                if (tvMinutes != null) {
                    id = R.id.tvTimeFormat
                    val tvTimeFormat = Y.j(viewGroup, R.id.tvTimeFormat) as AppCompatTextView?
                    if (tvTimeFormat != null) {
                        return LinearTextsBinding(
                            viewGroup, main,
                            tvHours,
                            tvMinutes,
                            tvTimeFormat
                        )
                    }
                }
            }
        }

        // Reached only when some step above gave null.
        throw NullPointerException("Missing required view with ID: ".plus(viewGroup.resources.getResourceName(id)))
    }
}
