package code.ui.widget.battery

import code.utils.tools.Tools

class RecommendationItemSelectAction(
    val view: BatteryRecommendationItemView,
    val index: Int
) : Function0<Unit> {
    /**
     * Passes the stored index to onItemClickListener; nothing happens when that listener is null.
     */
    override fun invoke() {
        Tools.Static
        view.TAG
        view.onItemClickListener?.invoke(index)
    }
}
