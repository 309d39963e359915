/*
 * Builds a bottom sheet of type APOLOGIES_FOR_AD from its layout, checks that the five views it
 * needs are present, and keeps only the scroll root and the two buttons in its binding. After the
 * view is created, initView routes clicks on the binding's second button to an
 * IgnoredAppActionClickListener built with this dialog and 1, then calls showDialog. The base
 * class gets its cancel button from getCancelButton.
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
import code.databinding.ScrollButtonsBinding
import code.list.view.ignored_apps.IgnoredAppActionClickListener
import code.ui.dialogs._base.BaseBottomSheetDialog
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TitleListener
import com.google.android.gms.internal.measurement.W1

/**
 * Bottom sheet dialog with cancel and OK buttons, built from
 * `dialog_fragment_apologies_for_ad`.
 */
class ApologiesForAdDialog: BaseBottomSheetDialog<TitleListener, ScrollButtonsBinding>(DialogType.APOLOGIES_FOR_AD, true) {

    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }
    /**
     * Inflates this screen's view binding from its layout resource.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollButtonsBinding {
        val view = inflater.inflate(R.layout.dialog_fragment_apologies_for_ad, container, false)
        // missingId is moved forward just before each check, so when a check yields null the
        // exception below names that id; for example, with the cancel button present but
        // characterView absent, the message names characterView.
        var missingId = R.id.cancelButton
        val cancelButton = Y.j(view, R.id.cancelButton) as AppCompatButton?
        if (cancelButton != null) {
            missingId = R.id.characterView
            // The character image is only checked for presence and is not kept in the binding.
            if (Y.j(view, R.id.characterView) as AppCompatImageView? != null) {
                missingId = R.id.okButton
                val okButton = Y.j(view, R.id.okButton) as AppCompatButton?
                if (okButton != null) {
                    // This id comes from the ads library's R class rather than the app's own R.
                    missingId = com.yandex.mobile.ads.R.id.text
                    if (Y.j(view, com.yandex.mobile.ads.R.id.text) as TextView? != null) {
                        missingId = R.id.title
                        if (Y.j(view, R.id.title) as TextView? != null) {
                            // The root is cast to ScrollView, so any other root type throws
                            // ClassCastException instead of the missing-view error.
                            return ScrollButtonsBinding(view as ScrollView, cancelButton, okButton)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getCancelButton(): View = binding.firstButton
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.secondButton.setOnClickListener(IgnoredAppActionClickListener(this, 1))
        showDialog()
    }
}
