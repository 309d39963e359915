/*
 * Shows one threat row whose type, state and count setters re-render only after initContent has
 * set bound. initContent wires the two click listeners and then renders what was stored. render
 * picks the title from the type and the icon from the state, and colours the count in the state's
 * colour. threatLevel lets XML select the type by its position in CATEGORIES.
 */
package code.ui.widget.protection

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.data.ThreatType
import code.databinding.ViewThreatStatusBinding
import code.ui.dialogs.file_manager.DialogClickListener
import code.ui.widget.BindingConstraintLayout
import code.ui.widget.StyleableSpec

/**
 * Result row of one threat category on the antivirus screen: the category, whether it is safe and
 * how many items were found (or checked, when safe). A tap opens the details, the second button
 * the category's ignored items.
 */
class ThreatStatusView(ctx: Context, attrs: AttributeSet?) :
    BindingConstraintLayout<ViewThreatStatusBinding>(ctx, attrs, 0) {

    /**
     * attrIndex is the view attribute that selects the state from XML.
     */
    enum class State(val attrIndex: Int, @DrawableRes val iconRes: Int, @ColorRes val colorRes: Int) {
        SAFE(1, R.drawable.img_shield_safely, R.color.success),
        DANGEROUS(2, R.drawable.img_shield_danger, R.color.danger)
    }

    var type: ThreatType = ThreatType.VIRUS
        set(value) {
            field = value
            if (bound) render()
        }

    /**
     * The category as its position among [CATEGORIES], as the XML attribute gives it.
     */
    var threatLevel: Int
        get() = CATEGORIES.indexOf(type)
        set(value) {
            // An index outside 0..2 is ignored: 1 selects CONFIDENTIALITY, while 7 keeps the
            // current type. The getter gives -1 for a type not in CATEGORIES.
            CATEGORIES.getOrNull(value)?.let { type = it }
        }

    var state: State = State.SAFE
        set(value) {
            field = value
            if (bound) render()
        }

    var count: Int = 0
        set(value) {
            field = value
            if (bound) render()
        }

    /**
     * Run when the row is tapped.
     */
    var clickAction: (() -> Unit)? = null

    private var ignoredAction: (() -> Unit)? = null

    private var bound = false

    init {
        inflateBinding(FACTORY, StyleableSpec(StyleableIds.threatStatusView, 0, ThreatStatusAttrsApplier(this)))
    }

    override fun initContent() {
        bound = true
        setOnClickListener(DialogClickListener(3, this))
        // Calls ignoredAction directly, so a tap does nothing until setOnIgnoredPressed has
        // supplied one.
        layout.ignoredButton.setOnClickListener { ignoredAction?.invoke() }
        render()
    }

    fun setOnDetailsPressed(action: () -> Unit) {
        clickAction = action
    }

    fun setOnIgnoredPressed(action: () -> Unit) {
        ignoredAction = action
    }

    private fun render() {
        with(layout) {
            titleView.setText(
                when (type) {
                    // VIRUS and any type not named here share the virus title.
                    ThreatType.VULNERABILITIES -> R.string.threat_status_title_vulnerabilities
                    ThreatType.CONFIDENTIALITY -> R.string.real_time_protection_item_title_confidential
                    else -> R.string.real_time_protection_item_title_virus
                }
            )
            iconView.setImageResource(state.iconRes)
            countView.text = count.toString()
            // The state's colour resource is resolved against the current context on each render.
            countView.setTextColor(ContextCompat.getColor(context, state.colorRes))
        }
    }

    private companion object {
        /**
         * The order fixes the threatLevel numbers used in XML, from 0 for VULNERABILITIES to 2 for
         * VIRUS.
         */
        val CATEGORIES = listOf(ThreatType.VULNERABILITIES, ThreatType.CONFIDENTIALITY, ThreatType.VIRUS)
    }
}
