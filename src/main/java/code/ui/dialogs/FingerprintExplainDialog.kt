/*
 * Shows a bottom sheet of type FINGERPRINT_EXPLAIN whose binding keeps the scroll root and two
 * buttons after five views are checked. The companion's show builds the sheet with the requested
 * cancelability and shows it through the parent's transaction. initView sends clicks on the second
 * button to an ActionClickListener built with 3 and this dialog.
 */
package code.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ScrollPairBinding
import code.list.view.ActionClickListener
import code.ui.dialogs._base.BaseBottomSheetDialog
import code.utils.interfaces.ActionListener
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1

class FingerprintExplainDialog : BaseBottomSheetDialog<ActionListener, ScrollPairBinding>(DialogType.FINGERPRINT_EXPLAIN, true) {

    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)

        /**
         * Explains the fingerprint unlock to the owner; with cancelable false the sheet can only be
         * closed by its buttons.
         */
        fun show(parent: ActionListener, cancelable: Boolean) {
            // Without a transaction from the parent, the sheet is not shown and nothing is
            // reported.
            val transaction = parent.getTransaction() ?: return
            // runCatching discards any exception from building or showing, so a failed show passes
            // silently.
            runCatching {
                FingerprintExplainDialog().apply {
                    isCancelable = cancelable
                    closeOnBackPress = cancelable
                }.show(parent, transaction)
            }
        }
    }
    /**
     * Inflates this screen's view binding from its layout resource.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollPairBinding {
        val view = inflater.inflate(R.layout.dialog_fragment_fingerprint_explain, container, false)
        // missingId names the first of the five checked ids whose check returned null; the icon
        // and both text views are only checked, not kept.
        var missingId = R.id.cancelButton
        val cancelButton = Y.j(view, R.id.cancelButton) as AppCompatButton?
        if (cancelButton != null) {
            missingId = R.id.fingerprintIconView
            if (Y.j(view, R.id.fingerprintIconView) as AppCompatImageView? != null) {
                missingId = R.id.okButton
                val okButton = Y.j(view, R.id.okButton) as AppCompatButton?
                if (okButton != null) {
                    missingId = com.yandex.mobile.ads.R.id.text
                    if (Y.j(view, com.yandex.mobile.ads.R.id.text) as TextView? != null) {
                        missingId = R.id.title
                        if (Y.j(view, R.id.title) as TextView? != null) {
                            // A root that is not a ScrollView throws ClassCastException here.
                            return ScrollPairBinding(view as ScrollView, cancelButton, okButton)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Handed to the base class as the cancel button.
     */
    override fun getCancelButton(): View = binding.firstButton

    override fun initView(view: View, savedInstanceState: Bundle?) = binding.run {

        secondButton.setOnClickListener(ActionClickListener(3, this@FingerprintExplainDialog))
    }

}
