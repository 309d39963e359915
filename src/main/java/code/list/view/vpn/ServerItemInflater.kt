/*
 * Builds the binding for a VPN server list row by inflating the row layout straight into the given
 * parent. Each required child is fetched from that parent with Y.j and cast to its widget type.
 * Any null result stops the build with an exception that names the resource. The shared companion
 * instance can be passed wherever a (LayoutInflater, ViewGroup) factory function is expected.
 */
package code.list.view.vpn

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.databinding.ViewItemChooseVpnServerBinding
import code.ui.widget.SignalLevelView

class ServerItemInflater : (LayoutInflater, ViewGroup) -> ViewItemChooseVpnServerBinding {
    companion object {
        val inflater = ServerItemInflater()
    }

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewItemChooseVpnServerBinding {
        // Because parent is passed as root, the inflated views are attached to it, so the children
        // below are sought in parent and parent itself becomes the binding root.
        inflater.inflate(R.layout.view_item_choose_vpn_server, parent)

        val flMain = Y.j(parent, R.id.flMain) as FrameLayout? ?: missing(parent, R.id.flMain)
        val ivDisabledView = Y.j<android.view.View>(parent, R.id.ivDisabledView) ?: missing(parent, R.id.ivDisabledView)
        val ivPing = Y.j(parent, R.id.ivPing) as SignalLevelView? ?: missing(parent, R.id.ivPing)
        val ivServerFlag = Y.j(parent, R.id.ivServerFlag) as AppCompatImageView? ?: missing(parent, R.id.ivServerFlag)
        val ivStatus = Y.j(parent, R.id.ivStatus) as AppCompatImageView? ?: missing(parent, R.id.ivStatus)
        val llPing = Y.j(parent, R.id.llPing) as LinearLayout? ?: missing(parent, R.id.llPing)
        val progressBar = Y.j(parent, R.id.progressBar) as ProgressBar? ?: missing(parent, R.id.progressBar)
        val tvPingTime = Y.j(parent, R.id.tvPingTime) as TextView? ?: missing(parent, R.id.tvPingTime)
        val tvServerCountryName = Y.j(parent, R.id.tvServerCountryName) as AppCompatTextView?
                ?: missing(parent, R.id.tvServerCountryName)
        // vpnBaseView must be present, but the binding does not keep it
        Y.j<android.view.View>(parent, R.id.vpnBaseView) ?: missing(parent, R.id.vpnBaseView)

        // The arguments are positional, so their order must follow the binding constructor's
        // parameters.
        return ViewItemChooseVpnServerBinding(
                parent,
                flMain,
                ivDisabledView,
                ivPing,
                ivServerFlag,
                ivStatus,
                llPing,
                progressBar,
                tvPingTime,
                tvServerCountryName
        )
    }

    /**
     * Returning Nothing lets this call sit on the right of ?: so every value above is non-null.
     * getResourceName turns the numeric id into its readable name for the message.
     */
    private fun missing(parent: ViewGroup, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(id)}")
    }

}
