/*
 * Shows a modal LOADING dialog made of a progress bar and a text view, with no dismiss view.
 * onCreate reads the optional EXTRA_TEXT argument, and onViewCreated writes it into the text view
 * only when it is present and non-empty. In every other case the layout's own text stays.
 */
package code.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.LinearTextBinding
import code.ui.dialogs._base.BaseDialog
import code.utils.interfaces.DialogHost
import code.utils.interfaces.DialogType

/**
 * Minimal modal loading indicator with optional text.
 *
 * Built from `dialog_fragment_loading`; shows the text passed as `EXTRA_TEXT`
 * when it is not empty.
 */
class LoadingDialog : BaseDialog<DialogHost, LinearTextBinding>(DialogType.LOADING, true, true) {

    private var text: String? = null
    /**
     * Both ids are fixed at -2 and only returned through getFirstResId and getSecondResId.
     */
    private val secondResId: Int = -2
    private val firstResId: Int = -2

    /**
     * Inflates this screen's view binding from its layout resource.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): LinearTextBinding {
        val view = inflater.inflate(R.layout.dialog_fragment_loading, container, false)
        // The same missingId bookkeeping runs over two ids; the progress bar is checked but not
        // kept.
        var missingId = R.id.progressBar
        if (Y.j(view, R.id.progressBar) as ProgressBar? != null) {
            missingId = R.id.tv_text_loading_dialog
            val textView = Y.j(view, R.id.tv_text_loading_dialog) as AppCompatTextView?
            if (textView != null) {
                return LinearTextBinding(view as LinearLayoutCompat, textView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getDismissView(): View? = null
    override fun getFirstResId(): Int = firstResId
    override fun getSecondResId(): Int = secondResId
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // A null default keeps text null when the key is missing, which onViewCreated treats
            // as no text.
            text = it.getString("EXTRA_TEXT", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated; null and "" both leave the text view untouched.
        text?.let {
            if (it.isNotEmpty()) {
                binding.textView.text = it
            }
        }
    }

}
