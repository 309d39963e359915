/*
 * Inflates the battery-power-mode-switching layout into the parent and returns a
 * ConstraintTextBinding of the root, main container, subtitle and title. The views are checked in
 * a fixed order and the first null ends the chain with a NullPointerException naming it.
 */
package code.ui.widget.battery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ConstraintTextBinding

object BatteryPowerModeSwitchingInflater :
    Function2<LayoutInflater, ViewGroup, ConstraintTextBinding> {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): ConstraintTextBinding {
        inflater.inflate(R.layout.view_battery_power_mode_switching, viewGroup)
        var id = R.id.iconArrow
        // iconArrow must be non-null for the binding to be built, but its reference is not stored,
        // so the binding has no field for it; if Y.j gives null here, the call throws even though
        // the binding never uses the arrow.
        if (Y.j(viewGroup, R.id.iconArrow) as AppCompatImageView? != null) {
            id = R.id.main
            val main = Y.j(viewGroup, R.id.main) as ConstraintLayout?
            if (main != null) {
                id = R.id.tvSubTitle
                val tvSubTitle = Y.j(viewGroup, R.id.tvSubTitle) as AppCompatTextView?
                if (tvSubTitle != null) {
                    id = R.id.tvTitle
                    val tvTitle = Y.j(viewGroup, R.id.tvTitle) as AppCompatTextView?
                    if (tvTitle != null) {
                        return ConstraintTextBinding(
                            viewGroup,
                            main,
                            tvSubTitle,
                            tvTitle
                        )
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ".plus(viewGroup.resources.getResourceName(id)))
    }
}
