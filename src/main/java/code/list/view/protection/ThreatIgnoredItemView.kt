package code.list.view.protection

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ThreatType
import code.databinding.ViewThreatIgnoredItemBinding
import code.list.holder.BindingHolder
import code.list.item.ThreatsListItemModel
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.view._base.ModelBoundView
import code.utils.FileSizeHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * List row for an ignored threat: its title, subtitle and icon, the "ignored" status, and a
 * button that gives the threat back to the threats list.
 */
class ThreatIgnoredItemView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    ModelBoundView<ThreatsListItemModel, ViewThreatIgnoredItemBinding>(context, attrs, defStyle),
    ListenerAware<ThreatsListItemModel>,
    BindingHolder {

    override var listener: ListenerAware.OnItemActionListener? = null
    private var iconJob: Job? = null

    override fun initContent() {
        val item = model ?: return
        val threat = item.threat
        layout.titleView.text = threat.title
        layout.subTitleView.text = threat.subTitle
        layout.threatDescriptionView.text = threat.description
        layout.statusView.text = FileSizeHelper.getString(R.string.ignored)
        layout.threatLine.visibility = if (threat.type == ThreatType.VIRUS) VISIBLE else GONE
        layout.threatLine.setOnClickListener(VirusSubTitleClickListener(this, item))
        layout.btnFixView.setOnClickListener { notifyListener(ListAction.REMOVE, item) }
        setOnClickListener { notifyListener(ListAction.DETAILS_OPEN, item) }
        loadIcon()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadIcon()
    }

    private fun loadIcon() {
        val threat = model?.threat ?: return
        iconJob?.cancel()
        iconJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch { loadAndSetIcon(threat) }
    }
}
