/*
 * Forwards a click on a threat row's virus subtitle to ModelBoundView.notifyListener, passing the
 * row view, the threat list model and the virus-subtitle action.
 */
package code.list.view.protection

import android.view.View
import code.list.item.ThreatsListItemModel
import code.list.utils.ListAction
import code.list.view._base.ModelBoundView

class VirusSubTitleClickListener(
    private val view: ThreatIgnoredItemView,
    private val model: ThreatsListItemModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ModelBoundView.notifyListener(view, ListAction.ACTION_CLICK_VIRUS_SUB_TITLE, model)
    }
}
