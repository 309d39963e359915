/*
 * Maps a location to a flag and a status code: no country gives (false, -4), "russia" in any
 * letter case gives (true, 5), any other country gives (false, 0), and an exception gives (false,
 * -3).
 */
package code.utils.tools

import code.data.LocationInfo
import com.google.android.gms.internal.measurement.W1
import java.util.Locale

class RussiaCheckCallback(private val callback: (Boolean, Int) -> Unit) : (LocationInfo?) -> Unit {
    override fun invoke(locationInfo: LocationInfo?) {
        try {
            // Locale.ROOT keeps the lowercasing independent of the device language, so "Russia"
            // always matches "russia".
            val country: String? = locationInfo?.country?.lowercase(Locale.ROOT)
            when (country) {
                null -> {
                    callback(false, -4) // for errors in the API
                }
                "russia" -> {
                    callback(true, 5)
                }
                else -> {
                    callback(false, 0)
                }
            }
        } catch (e: Throwable) {
            Tools.Static.logCrash(W1.r(RussiaCountryDetector), "ERROR!!! isDeviceFromRussia(response locationInfo)", e)
            callback(false, -3) // for errors in the helper
        }
    }
}
