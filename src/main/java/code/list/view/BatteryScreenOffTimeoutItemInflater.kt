/*
 * Inflates the screen-off timeout item layout into parent and wraps parent, with its tvTime and
 * tvTimeUnit views, in a TextPairBinding.
 */
package code.list.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.databinding.TextPairBinding

val BatteryScreenOffTimeoutItemInflater: (LayoutInflater, ViewGroup) -> TextPairBinding = { inflater: LayoutInflater, parent: ViewGroup ->
    inflater.inflate(R.layout.view_battery_screen_off_timeout_item, parent)
    val tvTime: AppCompatTextView = Y.j(parent, R.id.tvTime)
        ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(R.id.tvTime))
    val tvTimeUnit: AppCompatTextView = Y.j(parent, R.id.tvTimeUnit)
        ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(R.id.tvTimeUnit))
    TextPairBinding(parent, tvTime, tvTimeUnit)
}
