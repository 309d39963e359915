/*
 * Sets the fragment's threat type to CONFIDENTIALITY each time it is invoked.
 */
package code.ui.main_protection._self

import code.data.ThreatType

class ShowConfidentialityAction(private val fragment: ProtectionFragment) : () -> Unit {
    override fun invoke() {
        fragment.setThreatType(ThreatType.CONFIDENTIALITY)
    }
}
