/*
 * Binds a real-time protection record (RtpWrapper) into a threat list row, with one layout for
 * virus records and one for confidentiality records. Each branch decides the status text and
 * colour, whether the row is clickable, and which nested threat views are shown. The nested views
 * get this view as their listener, so their actions go back out through onItemAction. The title,
 * description and status texts are written last, through setTextIfChanged, for every record type.
 */
package code.list.view.real_time_protection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.RTPThreat
import code.data.RtpConfidentialityThreat
import code.data.ThreatType
import code.data.database.antivirus.RtpDBType
import code.databinding.ViewItemThreatBinding
import code.list.holder.BindingHolder
import code.list.item.ItemMarker
import code.list.item.RTPThreatItem
import code.list.item.RtpWrapper
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.view._base.ModelBoundView
import code.utils.FileSizeHelper
import code.utils.extensions.setGone
import code.utils.extensions.setVisible
import code.utils.tools.DateTools
import code.utils.tools.Tools

class RtpItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : ModelBoundView<ItemMarker, ViewItemThreatBinding>(context, attrs, defStyleAttr),
        ListenerAware<ItemMarker>,
        BindingHolder,
        ListenerAware.OnItemActionListener {

    /**
     * Receives every action from this row and from its nested threat views; when it is null, those
     * actions are dropped.
     */
    override var listener: ListenerAware.OnItemActionListener? = null

    /**
     * Nested threat views report here because they are given this view as their listener; the
     * action and its data are passed on unchanged.
     */
    override fun onItemAction(action: ListAction, data: Any?) {
        listener?.onItemAction(action, data)
    }

    override fun initContent() {
        // Models that are not RtpWrapper are ignored, so the row keeps whatever an earlier bind
        // put in it.
        val wrapper = model
        if (wrapper is RtpWrapper) {
            val iconView = layout.iconView
            val rtp = wrapper.rtp
            // When there is no preview, the icon keeps the bitmap from an earlier bind.
            rtp.preview?.let(iconView::setImageBitmap)
            layout.tvTime.text = DateTools.convertLongToDateString2(rtp.date, "HH:mm")
            val title = rtp.title
            var objectId = ""
            val status: String
            when (rtp.rtpType) {
                RtpDBType.VIRUS -> {
                    layout.tvType.text = FileSizeHelper.getString2(R.string.real_time_protection_item_title_virus)
                    objectId = rtp.objectId
                    // The flags are chained, so each one holds only if the one before it does.
                    // Example: isSafe=false, removed=false, ignored=true gives unsafe=true,
                    // hasThreat=true, ignored=true, unsafely=false. If removed=true instead,
                    // hasThreat and ignored both become false.
                    val unsafe = rtp.isSafe.not()
                    val hasThreat = unsafe && wrapper.removed.not()
                    val ignored = hasThreat && wrapper.ignored
                    val unsafely = hasThreat && ignored.not()
                    layout.tvStatus.setTextColor(if (unsafely) dangerColor else normalColor)
                    if (hasThreat) {
                        isClickable = true
                        layout.viewVirusThreat.model = RTPThreatItem(
                                RTPThreat(
                                        ThreatType.VIRUS,
                                        rtp.getVirusThreat()
                                ),
                                false,
                                ignored
                        )
                        layout.viewVirusThreat.setVisible()
                        layout.viewVirusThreat.listener = this
                    } else {
                        isClickable = false
                        layout.viewVirusThreat.setGone()
                    }
                    // Order matters: an ignored threat must not match unsafely, which it never
                    // does because unsafely excludes ignored. The else case is reached only when
                    // the record is unsafe but removed.
                    status = when {
                        unsafely -> FileSizeHelper.getString2(R.string.real_time_protection_item_un_safely)
                        ignored -> FileSizeHelper.getString2(R.string.real_time_protection_item_ignored)
                        !unsafe -> FileSizeHelper.getString2(R.string.real_time_protection_item_safely)
                        else -> FileSizeHelper.getString2(R.string.real_time_protection_item_removed)
                    }
                    layout.viewSafe.setGone()
                    layout.viewUnSafe.setGone()
                }
                RtpDBType.CONFIDENTIALITY -> {
                    layout.tvType.text = FileSizeHelper.getString2(R.string.real_time_protection_item_title_confidential)
                    objectId = rtp.objectId
                    layout.viewVirusThreat.setGone()
                    val unsafeList = wrapper.listUnSafe
                    // A non-empty unsafe list marks the whole row as needing attention in the
                    // danger colour. A null or empty list counts as safe.
                    status = if (!unsafeList.isNullOrEmpty()) {
                        layout.viewUnSafe.visibility = View.VISIBLE
                        layout.viewUnSafe.model = RtpConfidentialityThreat(
                                false,
                                unsafeList.map(::RTPThreat),
                                ""
                        )
                        layout.viewUnSafe.listener = this
                        isClickable = true
                        layout.tvStatus.setTextColor(dangerColor)
                        FileSizeHelper.getString2(R.string.real_time_protection_item_attention)
                    } else {
                        layout.viewUnSafe.visibility = View.GONE
                        isClickable = false
                        layout.tvStatus.setTextColor(normalColor)
                        FileSizeHelper.getString2(R.string.real_time_protection_item_safely)
                    }
                    val checked = wrapper.listSafe
                    if (!checked.isNullOrEmpty()) {
                        layout.viewSafe.visibility = View.VISIBLE
                        // The label for the safe list depends on the unsafe list. For example,
                        // with two unsafe and three safe items the label is the "safely" string
                        // plus ":", and with no unsafe items it is the "checked" string plus ":".
                        val text = if (!unsafeList.isNullOrEmpty()) R.string.safely else R.string.checked_text
                        layout.viewSafe.model = RtpConfidentialityThreat(
                                true,
                                checked.map(::RTPThreat),
                                FileSizeHelper.getString2(text) + ":"
                        )
                    } else {
                        layout.viewSafe.visibility = View.GONE
                    }
                }
                // This branch changes only the status text. Clickability and the visibility of the
                // nested views stay as an earlier bind left them, and the description becomes
                // empty.
                null -> {
                    Tools.Static.logW(TAG, "Unknown RTP type: " + rtp.type)
                    status = ""
                }
            }
            layout.tvAppName.setTextIfChanged(title)
            layout.tvDescription.setTextIfChanged(objectId)
            layout.tvStatus.setTextIfChanged(status)
        }
    }

    /**
     * Each read resolves the colour resource again; the value is not cached.
     */
    private val normalColor: Int
        get() = FileSizeHelper.getColor2(R.color.status_text_color)

    private val dangerColor: Int
        get() = FileSizeHelper.getColor2(R.color.unsafe_text_color)

    companion object {
        // Re-layouts only when already shown text is replaced by a different one
        fun TextView.setTextIfChanged(text: String) {
            // The check runs before the assignment. "" → "Safe" sets the text without a relayout,
            // "Safe" → "Removed" requests one, and "Safe" → "Safe" does not.
            val needToUpdate = this.text.isNotEmpty() && text != this.text
            this.text = text
            if (needToUpdate) {
                requestLayout()
            }
        }
    }
}
