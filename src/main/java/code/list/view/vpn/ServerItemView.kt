/*
 * Renders one VPN server row from a ServerVPN model, using the binding built by the inflater. A
 * PRELOAD item shows a loading caption and the status icon, with the ping views hidden. Any other
 * state shows the title and loads the flag with Glide. It then shows either a spinner while the
 * ping updates or a signal level with millisecond text, and sends row clicks to the listener. The
 * disabled overlay is set afterwards for both branches.
 */
package code.list.view.vpn

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.ServerVPN
import code.databinding.ViewItemChooseVpnServerBinding
import code.list.holder.BindingHolder
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.view._base.ModelBoundView
import code.ui.widget.SignalLevelView
import code.utils.FileSizeHelper
import code.utils.extensions.setGone
import code.utils.extensions.setVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions

class ServerItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) :
        ModelBoundView<ServerVPN, ViewItemChooseVpnServerBinding>(context, attrs, defStyle),
        ListenerAware<ServerVPN>,
        BindingHolder {

    override var listener: ListenerAware.OnItemActionListener? = null

    override fun initContent() {
        // With no model set, no view is touched and the row keeps what it showed before.
        model?.let { model ->
            when (model.itemState) {
                ServerVPN.ItemState.PRELOAD -> {
                    layout.tvServerCountryName.text = FileSizeHelper.getString(R.string.loading)
                    layout.ivStatus.setVisible()
                    layout.llPing.setGone()
                    layout.progressBar.setGone()
                }
                else -> {
                    layout.tvServerCountryName.text = model.title
                    val flag = model.urlFlag

                    // The default flag drawable stands in both while the image loads and when the
                    // load fails.
                    val options = RequestOptions()
                            .centerCrop()
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_flag_def))
                            .error(ContextCompat.getDrawable(context, R.drawable.ic_flag_def))
                            .priority(Priority.HIGH)
                    Glide.with(context).load(flag).apply(options).into(layout.ivServerFlag)

                    if (model.updatingPing) {
                        layout.llPing.setGone()
                        layout.progressBar.setVisible()
                    } else {
                        layout.progressBar.setGone()
                        // A ping of zero or below counts as no measurement and hides the whole
                        // ping block.
                        if (model.ping <= 0) {
                            layout.llPing.setGone()
                        } else {
                            // The ranges overlap at 150, and when takes the first match, so 150 ms
                            // maps to HIGH. For example, 151 gives MIDDLE and 301 gives LOW.
                            layout.ivPing.level = when (model.ping) {
                                in 1..150 -> SignalLevelView.SignalLevel.HIGH_LEVEL
                                in 150..300 -> SignalLevelView.SignalLevel.MIDDLE_LEVEL
                                else -> SignalLevelView.SignalLevel.LOW_LEVEL
                            }
                            layout.tvPingTime.text = FileSizeHelper.getStringFormatted(R.string.pattern_ms, model.ping)
                            layout.llPing.setVisible()
                        }
                    }

                    layout.flMain.setOnClickListener {
                        // This reads this.model at click time rather than the captured value, so
                        // the listener gets whatever model the view holds when tapped.
                        listener?.onItemAction(ListAction.ACTION_CLICK_ITEM, this.model)
                    }
                    layout.ivStatus.setGone()
                }
            }
            // This runs after the when, so rows in both branches reflect isDisabled.
            layout.ivDisabledView.visibility = if (model.isDisabled()) View.VISIBLE else View.GONE
        }
    }


}
