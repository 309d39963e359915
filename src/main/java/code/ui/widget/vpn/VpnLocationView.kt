/*
 * A card that shows the user's current location as a title, an IP address, a flag and a coloured
 * background, chosen by state. Setting locationInfo always triggers a redraw, while setting state
 * redraws only when the value changes. initContent picks the error, loading or location layout
 * from state; for the location states it falls back to the error layout when no info is present.
 * Flag images load in a coroutine on the view tree's lifecycle scope, and taps on the container
 * call onActionClickListener.
 */
package code.ui.widget.vpn

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.LocationInfo
import code.databinding.ViewCurrentLocationBinding
import code.ui.widget.BindingRelativeLayout
import code.utils.AppState
import code.utils.extensions.setGone
import code.utils.extensions.setInvisible
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setVisible
import code.utils.tools.Tools
import kotlinx.coroutines.launch

class VpnLocationView constructor(
    ctx: Context,
    set: AttributeSet?,
) : BindingRelativeLayout<ViewCurrentLocationBinding>(ctx, set, 0) {
    var onActionClickListener: (() -> Unit)? = null
    /**
     * No equality check, so assigning even the same object redraws the view.
     */
    var locationInfo: LocationInfo? = null
        set(value) {
            field = value
            initContent()
        }

    /**
     * The default means a new view shows the error layout until another state is assigned.
     */
    var state: LocationViewState = LocationViewState.ERROR_GET_LOCATION
        set(value) {
            if (field != value) {
                field = value
                initContent()
            }
        }

    // After state, which initContent reads, is set.
    init {
        inflateLayout(CurrentLocationViewInflater, null)
    }

    override fun initContent() {
        Tools.Static.log(TAG, "initContent=$state")
        val layout = layout
        when (state) {
            LocationViewState.ERROR_GET_LOCATION -> layout.showError()
            LocationViewState.LOADING_LOCATION -> {
                layout.tvLocationTitle.text = resources.getString(R.string.loading)
                layout.tvLocationIp.text = resources.getString(R.string.undefined_ip)
                // Invisible rather than gone keeps the flag's space, so the text does not shift
                // while loading.
                layout.ivLocationCountryFlag.setInvisible()
                layout.refreshView.setVisible()
                layout.rlContainer.setBackgroundResource(R.drawable.bg_location_white)
            }
            LocationViewState.VPN_LOCATION, LocationViewState.REAL_LOCATION -> {
                // Since also returns the non-null info, the elvis branch runs only when
                // locationInfo is null.
                locationInfo?.also { info ->
                    layout.refreshView.setGone()
                    // With city null and country "" the error text is shown; with city null and a
                    // non-empty country, the country alone; with a city, both are formatted into
                    // the title string.
                    layout.tvLocationTitle.text = when {
                        info.city == null -> info.country.ifEmpty {
                            resources.getString(R.string.text_error_check_location)
                        }
                        else -> resources.getString(R.string.text_current_location_title, info.country, info.city)
                    }
                    layout.tvLocationIp.text = info.ip.ifEmpty { resources.getString(R.string.undefined_ip) }
                    val flagUrl = info.getCountryIconUrl()
                    Tools.Static.log(TAG, "ivLocationCountryFlag=${flagUrl}")
                    with(layout.ivLocationCountryFlag) {
                        setVisible()
                        // showError gives this same ImageView a pink circle background, and it is
                        // cleared here so it does not stay behind a loaded flag.
                        background = null
                        val app = AppState.AppProvider.app
                        // If the view is not attached to a tree with a lifecycle owner, nothing is
                        // launched and the flag stays unloaded; otherwise the load is cancelled
                        // with that lifecycle.
                        this@VpnLocationView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                            setIconFlag(app, flagUrl, this@with)
                        }
                    }
                    // VPN_LOCATION gets the green background and REAL_LOCATION gets the red one.
                    layout.rlContainer.setBackgroundResource(if (state == LocationViewState.VPN_LOCATION) R.drawable.bg_location_green else R.drawable.bg_location_red)
                } ?: layout.showError()
            }
        }
        // Reapplied on every redraw; the lambda reads onActionClickListener at tap time, so a
        // listener assigned later still takes effect.
        layout.rlContainer.setOnSingleClickListener { onActionClickListener?.invoke() }
    }
    /**
     * Shows the error text, an undefined IP and an ic_cache icon on a pink circle inside a red
     * card.
     */
    private fun ViewCurrentLocationBinding.showError() {
        Tools.Static.log(TAG, "showError")
        tvLocationTitle.text = resources.getString(R.string.text_error_check_location)
        tvLocationIp.text = resources.getString(R.string.undefined_ip)
        refreshView.setGone()
        with(ivLocationCountryFlag) {
            setVisible()
            setImageResource(R.drawable.ic_cache)
            setBackgroundResource(R.drawable.bg_circle_btn_pink)
        }
        rlContainer.setBackgroundResource(R.drawable.bg_location_red)
    }
}
