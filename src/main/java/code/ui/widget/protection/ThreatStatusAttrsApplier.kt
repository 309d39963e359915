package code.ui.widget.protection

import android.content.res.TypedArray

class ThreatStatusAttrsApplier(
    val view : ThreatStatusView
) : (TypedArray) -> Unit {

    override fun invoke(
        array : TypedArray
    ) = with(view) {
        // An absent level keeps the view's current threatLevel.
        threatLevel = array.getInt(0, threatLevel)
        // The first state whose flag attribute is set wins, otherwise the current one stays
        state = ThreatStatusView.State.entries.firstOrNull {
            // Each state's attribute index is its attrIndex, so those values must differ between
            // states.
            array.getBoolean(it.attrIndex, false)
        } ?: state
    }

}
