/*
 * Runs one of three deferred UI actions, chosen by type. target and args are cast to whatever that
 * action expects, so a mismatched pair throws ClassCastException when run. Type 0 shows or hides
 * the image viewer's location row. Type 1 writes a three-line format error built from picker
 * strings, then calls a(). Any other value clears the ads manager's pending runnable and then
 * invokes the function held in args.
 */
package code.ui.main_more._common.image_viewer

import androidx.core.view.isVisible
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.google.android.material.datepicker.H
import com.belreren.ads_sdk_manager.AdsManager
import com.belreren.ads_sdk_manager.utils.AdsLogger
import java.io.Serializable
import java.util.Date

class DeferredActionRunner(
    private val target: Any,
    private val args: Serializable,
    private val type : Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            1 -> {
                with(target as com.google.android.material.datepicker.d) {
                    val dateFormat = c
                    b.run {
                        // Spaces in the expected pattern and in the example date are turned into
                        // no-break spaces, so each of the three lines can wrap only at its
                        // newline. The example is dateFormat applied to a Date built from H.f()'s
                        // timeInMillis.
                        error = context.getString(R.string.mtrl_picker_invalid_format) + "\n" +
                            String.format(context.getString(R.string.mtrl_picker_invalid_format_use), (args as String).replace(' ', '\u00A0')) + "\n" +
                            String.format(context.getString(R.string.mtrl_picker_invalid_format_example), dateFormat.format(Date(H.f().timeInMillis)).replace(' ', '\u00A0'))
                    }
                    a()
                }
            }
            0 -> {
                target as ImageViewerActivity
                val location = args as String
                with(target.layout.infoItem4) {
                    // An empty location hides the row. Otherwise the row shows the text and gets a
                    // PresenterCallback for its action click; for example, "Paris" makes the row
                    // visible with that text.
                    when (location.isNotEmpty()) {
                        true -> {
                            isVisible = true
                            text = location
                            onActionClickListener = PresenterCallback(target)
                        }
                        else -> {
                            isVisible = false
                        }
                    }
                }
            }
            else -> {
                val manager = target as AdsManager
                val loadYandex = args as (() -> Unit)
                AdsLogger.logDebug(AdsManager.TAG, "tryLoadInterstitialTrueActionAdWithTimer(CANCEL_TIME)")
                // The pending runnable reference is cleared before the loader runs, so the manager
                // no longer holds this runner once the delay has fired.
                manager.delayedRunnable = null
                loadYandex.invoke()
            }
        }
    }

}
