/*
 * Stores a single pending OpenAction in the mutable openAction field. The nested subtypes each
 * name a screen or flow to open. A few carry data: an installed app name, a package name or a
 * battery-save recommendation type.
 */
package code.view_model

import androidx.lifecycle.ViewModel

import code.data.BatterySaveRecommendationType

import code.utils.interfaces.TaggedMarker

import com.google.android.gms.internal.measurement.W1

class OpenActionViewModel : ViewModel(), TaggedMarker {

    override fun getTAG(): String = W1.r(this)

    /**
     * Being abstract rather than sealed, a when over OpenAction needs an else branch to be
     * exhaustive.
     */
    abstract class OpenAction

    /**
     * With no argument, the installed app name defaults to an empty string.
     */
    data class OpenLockApps(val installedAppName: String = "") : OpenAction()

    data class OpenVirusThreatsListFragmentFromNotification(val packageName: String) : OpenAction()

    data class OpenBatterySaveRecommendation(val type: BatterySaveRecommendationType) : OpenAction()

    data object OpenRealTimeProtectionWithScan : OpenAction()

    data object OpenRealTimeProtection : OpenAction()

    data object OpenFileManager : OpenAction()

    data object OpenPcFiles : OpenAction()

    data object OpenBatteryDrainingApps : OpenAction()

    data object OpenAntivirusResults : OpenAction()

    data object OpenAntivirusScan : OpenAction()

    data object OpenSmartControlPanel : OpenAction()

    data object OpenLockSettings : OpenAction()

    data object OpenNotificationsSettings : OpenAction()

    data object OpenVpnToStartConnect : OpenAction()

    data object OpenVpnToStopConnect : OpenAction()

    data object OpenProtectionFragment : OpenAction()

    data object OpenGroupedNotifications : OpenAction()

    data object OpenGroupNotifications : OpenAction()

    data object OpenLanguageScreen : OpenAction()

    /**
     * A concrete "nothing to open" value, separate from openAction simply being null.
     */
    data object NoOpenAction : OpenAction()

    @JvmField
    var openAction: OpenAction? = null
}
