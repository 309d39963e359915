/*
 * A dialog with no title, subtitle or header. It inflates its layout, checks that each required
 * child view is present, and fills a container with a live copy of a notification layout built as
 * RemoteViews. The binding keeps only six of the checked views; the rest are checked but not
 * stored. The action button is the only interactive element this class wires up.
 */
package code.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.RemoteViews
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.NestedScrollButtonBinding
import code.ui.dialogs._base.BaseDialog
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TypedDialogOwner
import com.google.android.gms.internal.measurement.W1

class SmartPanelTurnedOnDialog : BaseDialog<TypedDialogOwner, NestedScrollButtonBinding>(DialogType.SMART_PANEL_TURNED_ON, false, true) {

    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }

    /**
     * Both resource ids are -1 rather than a real resource id.
     */
    override val titleResId: Int
        get() = -1

    override val subtitleResId: Int
        get() = -1

    override fun onInit(savedInstanceState: Bundle?) {
        W1.r(this)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): NestedScrollButtonBinding {
        val view = inflater.inflate(R.layout.dialog_smart_panel_turned_on, container, false)
        // missingId always holds the id being checked. If a lookup comes back null, the run block
        // exits and the exception below names that exact id.
        var missingId = R.id.actionButton
        run {
            val actionButton = Y.j(view, missingId) as AppCompatButton? ?: return@run
            missingId = R.id.appIcon
            Y.j(view, missingId) as ProgressBar? ?: return@run
            missingId = R.id.bottomBackgroundDialog
            Y.j(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.centerBackgroundDialog
            val centerBackgroundDialog = Y.j(view, missingId) as View? ?: return@run
            missingId = R.id.cvPanelView
            Y.j(view, missingId) as CardView? ?: return@run
            missingId = R.id.ivRobot
            Y.j(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.rlMain
            Y.j(view, missingId) as RelativeLayout? ?: return@run
            // The root is cast directly, so a layout whose root is not a NestedScrollView throws
            // ClassCastException instead of the missing-view error.
            val root = view as NestedScrollView
            missingId = R.id.smartPanelContainer
            val smartPanelContainer = Y.j(view, missingId) as LinearLayout? ?: return@run
            missingId = com.yandex.mobile.ads.R.id.stretch
            val stretch = Y.j(view, missingId) as View? ?: return@run
            missingId = com.yandex.mobile.ads.R.id.text
            Y.j(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.textPart2
            Y.j(view, missingId) as AppCompatTextView? ?: return@run
            missingId = R.id.topBackgroundDialog
            Y.j(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.vOverlay
            val vOverlay = Y.j(view, missingId) as View? ?: return@run
            // This return leaves the whole function, so the throw below runs only after a null
            // lookup.
            return NestedScrollButtonBinding(root, actionButton, centerBackgroundDialog, smartPanelContainer, stretch, vOverlay)
        }
        // getResourceName gives the id's full package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getHeaderView(): View? {
        return  null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.smartPanelContainer.apply {
            // Clearing first ensures a recreated view holds one panel copy, not several.
            removeAllViews()
            // The texts are recorded on the RemoteViews before apply, which inflates the layout
            // and replays these actions on it.
            val remoteViews = RemoteViews("antivirus.virus.cleaner.clean.vpn.booster", R.layout.notification_content_smart_panel).apply {
                setTextViewText(R.id.tvClear, FileSizeHelper.getString(R.string.cleaning))
                setTextViewText(R.id.tvRunningApps, FileSizeHelper.getString(R.string.running_apps_smart_panel_notification_title))
                setTextViewText(R.id.tvBattery, FileSizeHelper.getString(R.string.battery))
                setTextViewText(R.id.tvAntivirus, FileSizeHelper.getString(R.string.antivirus))
                setTextViewText(R.id.tvVpn, FileSizeHelper.getString(R.string.vpn))
            }
            // apply uses this container only for layout params and does not attach the result,
            // hence the explicit addView.
            val view2 = remoteViews.apply(requireContext(), this)
            addView(view2)
            invalidate()
        }

        with (binding) {
            actionButton.setOnClickListener(ActionClickListener(this@SmartPanelTurnedOnDialog, 0))
        }
    }

}
