/*
 * Records a change in whether the device counts as Russian: it stores the flag, stamps the event
 * time under a key built from the event name, and sends a DeviceRegion analytics event.
 */
package code

import android.os.Bundle
import code.utils.AppSettings
import code.utils.consts.EventParam
import code.utils.consts.TrackedEvent
import code.utils.tools.Tools

class RussiaRegionTracker(
    private val previousValue: Boolean?
) : Function2<Boolean, Int, Unit> {

    override fun invoke(isRussian: Boolean, regionCode: Int) {
        with(Tools.Static) {
            // A negative regionCode skips everything; a null previousValue differs from both
            // booleans, so the first call with a valid code always records.
            if (regionCode >= 0 && previousValue != isRussian) {
                AppSettings.SettingKey.IS_DEVICE_FROM_RUSSIA.setBoolean(isRussian)
                val event = TrackedEvent.DeviceRegion.event
                val value = if (isRussian) TrackedEvent.DeviceRegion.Value.TRUE else TrackedEvent.DeviceRegion.Value.FALSE
                AppSettings.saveLong(System.currentTimeMillis(), "PREFS_LAST_TIME_TRACK_EVENT_${event.eventName}")
                val bundle = Bundle().apply {
                    putString(EventParam.IS_REGION_RU.key, value.name.lowercase())
                }
                trackEvent(bundle, event.eventName)
            }
        }
    }
}
