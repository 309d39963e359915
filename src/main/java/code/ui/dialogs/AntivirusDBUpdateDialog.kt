/*
 * A progress dialog whose bar advances on a timer from 0 to 100, after which it stamps
 * lastTimeScanWithInternet with the current time. show attaches it to the owner, with the cancel
 * flag in its arguments. initView wires the buttons and starts runProgress in the view's lifecycle
 * scope. When the loop ends, runProgress hides Cancel and enables Done.
 */
package code.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ProgressDialogBinding
import code.list.view.ignored_apps.IgnoredAppClickListener
import code.ui.dialogs._base.BaseDialog
import code.utils.interfaces.BoolListener
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TypedDialogOwner
import code.utils.lastTimeScanWithInternet
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Brings the antivirus database up to date once the server has been reached: shows the progress,
 * then records the update time that the settings screen reports as the database version. Done
 * reports true to the listener, cancel reports false and records nothing.
 */
class AntivirusDBUpdateDialog : BaseDialog<BoolListener, ProgressDialogBinding>(DialogType.ANTIVIRUS_DB_UPDATE, false, false) {

    companion object : TaggedMarker {
        private const val EXTRA_CANCELABLE = "EXTRA_CANCELABLE"

        override fun getTAG(): String = W1.r(this)

        /**
         * Shows the update for the owner; with cancelable false it offers no cancel button.
         */
        fun show(parent: TypedDialogOwner, cancelable: Boolean) {
            // No transaction means the owner cannot show a dialog now, so nothing is shown.
            val transaction = parent.getTransaction() ?: return
            val dialog = AntivirusDBUpdateDialog()
            // runCatching swallows any failure from setting the arguments or committing, and the
            // dialog then simply does not appear.
            runCatching {
                dialog.setArgs(Bundle().apply { putBoolean(EXTRA_CANCELABLE, cancelable) })
                dialog.showDialog(parent, transaction)
            }
        }
    }

    /**
     * Builds ProgressDialogBinding by hand from dialog_antivirus_db_update; requireViewById throws
     * if the layout lacks any of these ids.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_antivirus_db_update, container, false) as RelativeLayout
        return ProgressDialogBinding(
            view,
            ViewCompat.requireViewById<AppCompatButton>(view, R.id.button1),
            ViewCompat.requireViewById<AppCompatButton>(view, R.id.button2),
            ViewCompat.requireViewById<ProgressBar>(view, R.id.progressBar),
            ViewCompat.requireViewById<RelativeLayout>(view, R.id.layout),
            ViewCompat.requireViewById<TextView>(view, R.id.textView),
            ViewCompat.requireViewById<AppCompatTextView>(view, R.id.text)
        )
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            textView.setText(R.string.title_relevance_antivirus_db_dialog)
            progressBar.max = 100
            button1.setText(R.string.cancel)
            // Cancel is visible unless the argument is explicitly false, so a missing argument
            // counts as cancelable.
            button1.visibility = if (arguments?.getBoolean(EXTRA_CANCELABLE, true) != false) View.VISIBLE else View.GONE
            button1.setOnClickListener(DialogClickListener2(0, this@AntivirusDBUpdateDialog))
            button2.setText(R.string.done)
            // Done stays disabled until runProgress reaches the end.
            button2.isEnabled = false
            button2.setOnClickListener(IgnoredAppClickListener(2, this@AntivirusDBUpdateDialog))
        }
        setProgressText(0)
        // The view's lifecycle scope stops the loop when the view is destroyed, for example on
        // cancel, so the time is recorded only if the bar reaches 100.
        viewLifecycleOwner.lifecycleScope.launch { runProgress() }
    }

    /**
     * Runs the update to its end and leaves the dialog waiting for Done.
     */
    suspend fun runProgress() {
        // The loop takes 21 steps of 5 (0, 5, …, 100), with 60 ms after each one, about 1.26 s in
        // all.
        for (value in 0..100 step 5) {
            setProgressText(value)
            delay(60L)
        }
        // This is reached only when the loop completes; a cancelled coroutine stops at a delay and
        // never records the time.
        lastTimeScanWithInternet = System.currentTimeMillis()
        // The binding is still live here, because the coroutine runs in the view's scope.
        with(binding) {
            button1.visibility = View.GONE
            button2.isEnabled = true
        }
    }
}
