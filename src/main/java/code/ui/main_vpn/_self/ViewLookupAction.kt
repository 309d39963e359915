/*
 * Dispatches on actionType to six unrelated jobs, each casting the receiver to the type it
 * expects. The jobs are: showing a speed test, initialising an Initializable, animating a hand
 * hint, finding a title view, wrapping an array as a list, and reading peer certificates from a
 * connection's handshake.
 */
package code.ui.main_vpn._self

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.interfaces.Initializable
import com.belreren.permissions_manager.activities.AnimationEndDispatcher
import com.belreren.permissions_manager.activities.PipHintAccessibilityActivity
import com.belreren.permissions_manager.common.Loggable
import com.belreren.permissions_manager.ui.dialog.ExpandableBottomSheetDialogLayout
import com.belreren.permissions_manager.utils.AppTools
import java.security.cert.X509Certificate

internal class ViewLookupAction(
    private val actionType: Int,
    private val receiver: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (actionType) {
            0 -> {
                (receiver as VpnFragment).presenter.showSpeedTest()
                Unit
            }
            1 -> {
                (receiver as Initializable).onInit()
                Unit
            }
            2 -> {
                val activity = receiver as PipHintAccessibilityActivity
                // Logging happens before the null check, so the message is written even when there
                // is no hand view.
                AppTools.logDebug(
                    Loggable.TagResolver.resolveTag(PipHintAccessibilityActivity),
                    "animationMoveHandToSwitchAndClickAccessibility(1500)",
                )
                // Without a hand icon view the animation is skipped, and Unit is still returned.
                val handView = activity.handIconView as AppCompatImageView?
                if (handView != null) {
                    // Offsets are multiplied by the system display density and truncated to whole
                    // pixels. At density 2.0 the hand starts at (218, 268) and ends at (280, 148);
                    // at 2.75 the start X is 299.75, truncated to 299.
                    val density = Resources.getSystem().displayMetrics.density
                    val startPositionX = (109 * density).toInt().toFloat()
                    val startPositionY = (134 * density).toInt().toFloat()
                    val endPositionX = (140 * density).toInt().toFloat()
                    val endPositionY = (74 * density).toInt().toFloat()

                    // Position, visibility and alpha are set before animating, so every run starts
                    // from the same spot.
                    handView.translationX = startPositionX
                    handView.translationY = startPositionY
                    handView.visibility = View.VISIBLE
                    handView.alpha = 1f
                    // The slide starts after 1.5 s and lasts 0.5 s; its end event goes to an
                    // AnimationEndDispatcher built from the activity and the hand view.
                    handView.animate()
                        .translationX(endPositionX)
                        .translationY(endPositionY)
                        .setStartDelay(1500L)
                        .setDuration(500)
                        .setListener(AnimationEndDispatcher(activity, handView, 0))
                }
                Unit
            }
            3 -> {
                val layout = receiver as ExpandableBottomSheetDialogLayout
                layout.layoutView?.findViewById<TextView>(R.id.expandedTitleView)
            }
            4 -> {
                // asList returns a fixed-size list backed by the array, so a write through either
                // one shows in the other.
                val values = receiver as Array<Any?>
                values.asList()
            }
            else -> {
                val handshake = (receiver as okhttp3.internal.connection.RealConnection).handshake()
                // `!!` throws when the handshake is null, and every entry must be an X509Certificate or the
                // cast fails.
                handshake!!.peerCertificates.map { it as X509Certificate }
            }
        }
    }
}
