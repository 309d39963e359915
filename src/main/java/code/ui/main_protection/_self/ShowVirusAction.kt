/*
 * Sets the fragment's threat type to VIRUS each time it is invoked.
 */
package code.ui.main_protection._self

import code.data.ThreatType

class ShowVirusAction(private val fragment: ProtectionFragment) : () -> Unit {
    override fun invoke() {
        fragment.setThreatType(ThreatType.VIRUS)
    }
}
