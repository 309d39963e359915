/*
 * Resets the view's state, then removes the carousel item that the presenter resolves from the
 * view's current item type.
 */
package code.ui.main_optimization._self

class RefreshCarouselAction(
    private val presenter: OptimizationPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.getView()?.resetState()
        // Nothing is removed when the resolved item is null.
        presenter.resolveCarouselItemType(
            presenter.getView()?.getCarouselItemType()
        )?.let {
            presenter.getView()?.removeCarouselItem(it)
        }
    }
}
