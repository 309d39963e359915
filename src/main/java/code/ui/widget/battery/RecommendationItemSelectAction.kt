/*
 * Zero-argument callback that reports a fixed index to the item view's onItemClickListener.
 */
package code.ui.widget.battery


class RecommendationItemSelectAction(
    val view: BatteryRecommendationItemView,
    val index: Int
) : Function0<Unit> {
    override fun invoke() {
        view.TAG
        view.onItemClickListener?.invoke(index)
    }
}
