/*
 * Runs one of five jobs chosen by taskType, casting worker to the type that job needs. The jobs
 * are: setting the VPN screen's plan label, syncing a popup flag, pushing a proxy_retention flag
 * for Firebase Messaging, or handing the worker to one of two ad-library static methods.
 */
package code.ui.main_vpn._self

import android.os.Build
import android.os.Bundle
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.impl.r71
import com.yandex.mobile.ads.impl.yc1
import java.io.IOException

/**
 * Runnable that picks one of several unrelated tasks by [taskType].
 */
internal class VpnTask(
    private val taskType: Int,
    private val worker: Any?,
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                val fragment = worker as VpnFragment
                // When isNotAlive() is true the label is left unchanged.
                if (!fragment.isNotAlive()) {
                    val binding = fragment.binding
                    val title = fragment.getString(R.string.text_current_plan)
                    binding.tvCurrentPlanOrTime.text = title
                }
            }
            1 -> {
                val dialog = worker as com.google.android.material.textfield.j
                // The same isPopupShowing value is passed to t and stored in m.
                val showingDropdown = dialog.h.isPopupShowing
                dialog.t(showingDropdown)
                dialog.m = showingDropdown
            }
            2 -> {
                val messaging = worker as FirebaseMessaging
                val context = messaging.c
                com.google.firebase.messaging.A.a(context)
                // The flag compared and sent below is this first reading of g().
                val retainStickyEvents = messaging.g()
                if (Build.VERSION.SDK_INT >= 29) {
                    val prefs = com.google.firebase.messaging.C.a(context)
                    // A missing proxy_retention key gives null, which always counts as a change.
                    val previous = if (prefs.contains("proxy_retention")) {
                        prefs.getBoolean("proxy_retention", false)
                    } else {
                        null
                    }
                    // A send happens only when the stored value is absent or differs from the
                    // current flag; an unchanged flag causes no call.
                    if (previous == null || previous != retainStickyEvents) {
                        // Send the retention flag to Play services when its version supports it
                        val rpc = messaging.d.c
                        val retentionTask = if (rpc.c.a() >= 241100000) {
                            val bundle = Bundle()
                            bundle.putBoolean("proxy_retention", retainStickyEvents)
                            val messenger = com.google.android.gms.cloudmessaging.u.a(rpc.b)
                            // The request id is taken under the messenger's lock and the counter
                            // is advanced by one, so two threads passing through this block get
                            // different ids.
                            val requestId = synchronized(messenger) {
                                messenger.d++
                            }
                            messenger.b(com.google.android.gms.cloudmessaging.q(requestId, 4, bundle))
                        } else {
                            com.google.android.gms.tasks.k.d(IOException("SERVICE_NOT_AVAILABLE"))
                        }
                        // Both branches produce the task that this listener is attached to.
                        retentionTask.h(
                            androidx.privacysandbox.ads.adservices.measurement.i(),
                            com.google.firebase.messaging.B(context, retainStickyEvents)
                        )
                    }
                }

                // g() is called again here rather than reusing the earlier reading.
                if (messaging.g()) {
                    messaging.f()
                }
            }
            // Type 3 and every value above it pass the worker to a static method of the matching
            // ads-library class; a receiver of another type fails the cast.
            3 -> r71.b(worker as r71)
            else -> yc1.d(worker as yc1)
        }
    }
}
