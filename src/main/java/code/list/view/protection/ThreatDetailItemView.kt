/*
 * Binds a threat list item model into the threat row layout, choosing which views, texts, colors
 * and buttons to show from the threat's type and whether it is safe. initContent reads
 * model.threat, wires click handlers that pass the model to notifyListener, and then fills the
 * views. VIRUS rows show the app's icon and a status label, while confidentiality and
 * vulnerability rows show a description and a state-driven background. The app icon is loaded
 * separately when the view is attached to a window: setIcon cancels any earlier load, then
 * launches a coroutine that fetches the icon on Dispatchers.IO and sets it on appIconView. iconJob
 * is the only state kept between these calls.
 */
package code.list.view.protection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.datastore.preferences.protobuf.m0
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.SectionConfidentialityThreat
import code.data.Threat
import code.data.ThreatType
import code.data.VulnerabilityThreat
import code.databinding.ViewThreatItemBinding
import code.list.holder.BindingHolder
import code.list.item.ThreatsListItemModel
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.view._base.ModelBoundView
import code.utils.extensions.setGone
import code.utils.extensions.setInvisible
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThreatDetailItemView
constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
        ModelBoundView<ThreatsListItemModel, ViewThreatItemBinding>(context, attrs, defStyle),
        ListenerAware<ThreatsListItemModel>,
        BindingHolder {
    companion object {
        const val defaultValue = 0
    }

    // Holds the running icon load so the next setIcon call can cancel it first, which stops an
    // older load from setting its icon after a newer one has started.
    private var iconJob: Job? = null
    
    // Set from outside the view; the handlers wired in setupClickListeners report through
    // notifyListener.
    override var listener: ListenerAware.OnItemActionListener? = null

    private fun setIcon(threat: Threat) {
        // onAttachedToWindow can run many times for one view, so the previous load is cancelled
        // before a new one replaces it.
        iconJob?.cancel()
        // When this call returns null, no coroutine starts, iconJob becomes null, and appIconView
        // keeps whatever drawable it already had.
        iconJob = com.google.android.gms.common.wrappers.a.l(this)?.let { owner ->
            m0.p(owner).launch {
                // Load the app icon off the main thread, then show it
                val packageName = threat.packagesName ?: return@launch
                val icon = withContext(Dispatchers.IO) {
                    // runCatching turns a failed lookup, such as a package that is no longer
                    // installed, into null. A threat without a package name returns earlier. In
                    // both cases the icon is left unchanged instead of the coroutine throwing.
                    runCatching { context.packageManager.getApplicationIcon(packageName) }.getOrNull()
                }
                icon?.let { layout.appIconView.setImageDrawable(it) }
            }
        }
    }

    // Returns without touching any view when there is no model or threat. Rows are reused, so each
    // branch sets the visibility of its views explicitly; a type that matches no branch keeps
    // whatever the previous binding left.
    override fun initContent() {
        val uModel = model?.threat ?: return
        val layout = layout
        setupClickListeners(layout)
        layout.titleView.text = uModel.title
        layout.subTitleView.text = uModel.subTitle
        // Unsafe threats show both buttons, and safe ones hide them. For safe threats llButtons is
        // left to the type branch, and only the VIRUS branch hides it.
        if (!uModel.isSafe) {
            layout.llButtons.setVisible()
            layout.btnFixView.setVisible()
            layout.btnIgnoreView.setVisible()
        } else {
            layout.btnFixView.setGone()
            layout.btnIgnoreView.setGone()
        }
        // VIRUS is checked first, then SectionConfidentialityThreat.allTypes, then
        // VulnerabilityThreat.allTypes. A type in both lists takes the confidentiality branch.
        when (uModel.type) {
            ThreatType.VIRUS -> {
                layout.descriptionView.setGone()
                layout.statusView.setVisible()
                // This replaces the subtitle set above: virus rows show the package name there and
                // move subTitle into threatDescriptionView.
                layout.subTitleView.text = uModel.packagesName
                layout.threatDescriptionView.text = uModel.subTitle
                // The color is text_blue when safe and danger otherwise; the status label below
                // follows the same rule.
                layout.threatDescriptionView.setTextColor(resources.getColor(if (uModel.isSafe) R.color.text_blue else R.color.danger))
                layout.bgView.visibility = View.INVISIBLE
                layout.btnFixView.text = resources?.getString(R.string.delete)
                layout.bgView.setInvisible()
                layout.iconView.setGone()
                layout.appIconView.setVisible()
                // A safe virus shows the safely label and hides the button row and threatLine. An
                // unsafe one shows both, and threatLine then reports ACTION_CLICK_VIRUS_SUB_TITLE
                // when tapped.
                if (uModel.isSafe) {
                    layout.statusView.text = resources?.getString(R.string.safely)
                    layout.statusView.setTextColor(resources.getColor(R.color.text_blue))
                    layout.llButtons.setGone()
                    layout.threatLine.setGone()
                } else {
                    layout.statusView.text = resources?.getString(R.string.retention_antivirus_notification_title)
                    layout.statusView.setTextColor(resources.getColor(R.color.danger))
                    layout.llButtons.setVisible()
                    layout.threatLine.setVisible()
                }
            }
            in SectionConfidentialityThreat.allTypes -> {
                layout.statusView.setGone()
                layout.threatLine.setGone()
                // The layout here is chosen by the threat's class, not its type. A confidentiality
                // type carried by another Threat class gets the app icon and a check or fix
                // button, with no description.
                if (uModel is SectionConfidentialityThreat) {
                    layout.descriptionView.text = uModel.description
                    layout.descriptionView.setVisible()
                    layout.subTitleView.setTextColor(resources.getColor(if (uModel.isSafe) R.color.text_blue else R.color.danger))
                    layout.btnFixView.text = resources.getString(R.string.more_details)
                    layout.bgView.setVisible()
                    layout.iconView.setVisible()
                    layout.appIconView.setGone()
                    // Merging state_ok or state_attention into bgView's drawable state lets a
                    // state-list drawable pick its image from whether the threat is safe.
                    layout.bgView.setImageState(intArrayOf(if (uModel.isSafe) R.attr.state_ok else R.attr.state_attention), true)
                } else {
                    layout.descriptionView.setGone()
                    layout.bgView.setInvisible()
                    layout.iconView.setGone()
                    layout.appIconView.setVisible()
                    // Three permission-style types are labelled check, and every other type in
                    // this branch is labelled fix.
                    val fixTextId = when(uModel.type) {
                        ThreatType.CONFIDENTIALITY_INSTALL_UNKNOWN_APPS,
                        ThreatType.CONFIDENTIALITY_DISPLAY_OVER_OTHER_APS,
                        ThreatType.CONFIDENTIALITY_DO_NOT_DISTURB_ACCESS -> {
                            R.string.check
                        }
                        else -> R.string.fix
                    }
                    layout.btnFixView.text = resources.getString(fixTextId)
                }
            }
            in VulnerabilityThreat.allTypes -> {
                layout.statusView.setGone()
                layout.threatLine.setGone()
                // Uses the same description, color and background rules as the
                // SectionConfidentialityThreat case, but the button is always labelled fix.
                layout.descriptionView.text = uModel.description
                layout.descriptionView.setVisible()
                layout.subTitleView.text = uModel.subTitle
                layout.subTitleView.setTextColor(resources.getColor(if (uModel.isSafe) R.color.text_blue else R.color.danger))
                layout.btnFixView.text = resources.getString(R.string.fix)
                layout.statusView.setGone()
                layout.bgView.setVisible()
                layout.iconView.setVisible()
                layout.appIconView.setGone()
                layout.bgView.setImageState(intArrayOf(if (uModel.isSafe) R.attr.state_ok else R.attr.state_attention), true)
            }
            else -> {}
        }
    }

    // Does nothing when there is no model. Each handler captures the model at bind time, so a
    // rebind has to call this again to report the new model, which initContent does.
    private fun setupClickListeners(layout: ViewThreatItemBinding) {
        model?.let { uModel ->
            this.setOnSingleClickListener {
                notifyListener(ListAction.ACTION_CLICK_ITEM_THREAT, uModel)
            }
            layout.btnIgnoreView.setOnSingleClickListener {
                notifyListener(ListAction.ACTION_CLICK_IGNORE_BTN, uModel)
            }
            layout.btnFixView.setOnSingleClickListener {
                notifyListener(ListAction.ACTION_CLICK_ACTION_BTN_THREAT, uModel)
            }
            layout.threatLine.setOnSingleClickListener {
                notifyListener(ListAction.ACTION_CLICK_VIRUS_SUB_TITLE, uModel)
            }
        }
    }

    // Icon loading starts here rather than in initContent, and only when a threat is bound.
    // Binding a view that is already attached does not load a new icon until the view is attached
    // again.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val threat = model?.threat ?: return
        setIcon(threat)
    }
}
