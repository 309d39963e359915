/*
 * Binds a threat list item model into the ignored-threat row layout. initContent wires click
 * handlers and then sets the title and, by threat type, the subtitle, icon views and threatLine.
 * VIRUS rows show an ignored status and show the fix button only when model.isIgnoreList is true.
 * As with the detail row, the app icon loads in a coroutine started from onAttachedToWindow, and
 * iconJob holds the running load so that the next one cancels it.
 */
package code.list.view.protection

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.datastore.preferences.protobuf.m0
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.SectionConfidentialityThreat
import code.data.Threat
import code.data.ThreatType
import code.data.VulnerabilityThreat
import code.databinding.ViewThreatIgnoredItemBinding
import code.list.holder.BindingHolder
import code.list.item.ThreatsListItemModel
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.view._base.ModelBoundView
import code.utils.FileSizeHelper
import code.utils.extensions.setGone
import code.utils.extensions.setInvisible
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThreatItemView
constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
        ModelBoundView<ThreatsListItemModel, ViewThreatIgnoredItemBinding>(context, attrs, defStyle),
        ListenerAware<ThreatsListItemModel>,
        BindingHolder {

    companion object {
        const val defaultValue = 0
    }

    override var listener: ListenerAware.OnItemActionListener? = null
    // Holds the running icon load so setIcon can cancel it before starting another.
    private var iconJob: Job? = null

    private fun setIcon(threat: Threat) {
        // Cancelling first means only the newest load, started on each attach, can set the icon.
        iconJob?.cancel()
        iconJob = com.google.android.gms.common.wrappers.a.l(this)?.let { owner ->
            m0.p(owner).launch {
                // Load the app icon off the main thread, then show it
                val packageName = threat.packagesName ?: return@launch
                val icon = withContext(Dispatchers.IO) {
                    // A failed lookup becomes null through runCatching, and a missing package name
                    // returns earlier, so appIconView keeps its previous drawable in both cases.
                    runCatching { context.packageManager.getApplicationIcon(packageName) }.getOrNull()
                }
                icon?.let { layout.appIconView.setImageDrawable(it) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initContent() {
        // Defaults to false when there is no model. It is read before the threat check but used
        // only in the VIRUS branch.
        val showButton = model?.isIgnoreList ?: false
        val uModel = model?.threat ?: return
        val layout = layout
        setupClickListeners(layout)
        layout.titleView.text = uModel.title
        // A type that matches no branch only gets its title updated, so the other views keep the
        // values from the previous binding.
        when (uModel.type) {
            ThreatType.VIRUS -> {
                layout.subTitleView.text = uModel.packagesName
                layout.threatDescriptionView.text = uModel.subTitle
                // The status text here is always the ignored string. The fix button appears only
                // when showButton is true, that is, when the model comes from the ignore list.
                layout.statusView.text = resources?.getString(R.string.ignored)
                layout.bgView.setInvisible()
                layout.iconView.setGone()
                layout.appIconView.setVisible()
                layout.threatLine.setVisible()
                if (showButton) {
                    layout.btnFixView.setVisible()
                } else {
                    layout.btnFixView.setGone()
                }
            }
            in SectionConfidentialityThreat.allTypes -> {
                // The subtitle is built by joining two strings: the confidentiality prefix, then
                // wrapper_malware formatted with the type's name.
                layout.subTitleView.text = FileSizeHelper.getString2(R.string.threat_from_confidentiality) +
                        FileSizeHelper.getStringFormatted(R.string.wrapper_malware, uModel.type.getName())
                layout.bgView.setInvisible()
                layout.iconView.setGone()
                layout.appIconView.setVisible()
                layout.threatLine.setGone()
            }
            in VulnerabilityThreat.allTypes -> {
                // Vulnerability rows show the background and type icon instead of the app icon,
                // and hide threatLine.
                layout.subTitleView.text = uModel.subTitle
                layout.bgView.setVisible()
                layout.iconView.setVisible()
                layout.appIconView.setGone()
                layout.threatLine.setGone()
            }
            else -> {}
        }
    }

    // Unlike the detail row, statusView reports ACTION_CLICK_STATUS_IGNORED_ITEM, and threatLine
    // gets a VirusSubTitleClickListener built from this view and the model instead of a
    // single-click lambda.
    private fun setupClickListeners(layout: ViewThreatIgnoredItemBinding) {
        model?.let { uModel ->
            this.setOnSingleClickListener {
                notifyListener(ListAction.ACTION_CLICK_ITEM_THREAT, uModel)
            }
            layout.statusView.setOnSingleClickListener {
                notifyListener(ListAction.ACTION_CLICK_STATUS_IGNORED_ITEM, uModel)
            }
            layout.btnFixView.setOnSingleClickListener {
                notifyListener(ListAction.ACTION_CLICK_ACTION_BTN_THREAT, uModel)
            }
            layout.threatLine.setOnClickListener(VirusSubTitleClickListener(this, uModel))
        }
    }

    // Icons are loaded only here, so a view that is rebound while attached keeps its old icon
    // until it is attached again.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val threat = model?.threat ?: return
        setIcon(threat)
    }
}
