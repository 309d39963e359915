/*
 * Reports whether the device looks Russian by three separate signals: the default locale's
 * country, the mobile network's country and the SIM's country, each compared to "ru". Every check
 * catches any Throwable, logs it and answers false, so callers never get an exception. A list of
 * Russian time zone IDs is also exposed.
 */
package code.utils.tools

import android.telephony.TelephonyManager
import com.google.android.gms.internal.measurement.W1
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools.Static
import java.util.Locale

object RussiaCountryDetector : TaggedMarker {
    override fun getTAG(): String = W1.r(this)

    fun isLocaleCountryRussia(): Boolean {
        try {
            val localeCountryCode = Locale.getDefault().country
            // Lowercasing with Locale.ROOT keeps the comparison independent of the user's locale
            // casing rules, such as Turkish dotted and dotless i.
            return localeCountryCode.lowercase(Locale.ROOT).equals("ru")
        } catch (ex: Throwable) {
            Static.logError(
                getTAG(), "ERROR!!! isLocaleCountryCodeMatching" +
                        "(countryCode:ru)", ex,
            )
        }
        return false
    }

    fun isNetworkCountryRussia(telephonyManager: TelephonyManager): Boolean {
        try {
            // CDMA phones skip the network check and fall through to false, because Android
            // documents networkCountryIso as unreliable on CDMA.
            if (TelephonyManager.PHONE_TYPE_CDMA != telephonyManager.phoneType) {
                return telephonyManager.networkCountryIso
                    .lowercase(Locale.ROOT)
                    .equals("ru")
            }
        } catch (ex: Throwable) {
            Static.logError(
                getTAG(), "ERROR!!! isNetworkCountryCodeMatching" +
                        "(countryCode:ru)", ex,
            )
        }
        return false
    }

    fun isSimCountryRussia(telephonyManager: TelephonyManager): Boolean {
        try {
            // A null SIM country survives the safe call as null, and null compared to "ru" gives
            // false.
            return telephonyManager.simCountryIso
                ?.lowercase(Locale.ROOT).equals("ru")
        } catch (ex: Throwable) {
            Static.logError(
                getTAG(), "ERROR!!! isSimCountryCodeMatching" +
                        "(countryCode:ru)", ex,
            )
        }
        return false
    }

    val RUSSIAN_TIMEZONES: List<String> = listOf(
        "Europe/Kaliningrad",
        "Europe/Moscow",
        "Europe/Volgograd",
        "Europe/Samara",
        "Asia/Yekaterinburg",
        "Asia/Omsk",
        "Asia/Novosibirsk",
        "Asia/Novokuznetsk",
        "Asia/Krasnoyarsk",
        "Asia/Irkutsk",
        "Asia/Yakutsk",
        "Asia/Vladivostok",
        "Asia/Sakhalin",
        "Asia/Magadan",
        "Asia/Kamchatka",
        "Asia/Anadyr",
    )
}
