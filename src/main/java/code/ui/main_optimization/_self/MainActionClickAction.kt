/*
 * Handles the main action button. It reads the carousel's selected item type, logs it under the
 * fragment's tag, and passes it to the presenter's onMainActionClick, even when it is null.
 */
package code.ui.main_optimization._self

import code.data.CarouselItemType
import code.utils.tools.Tools

class MainActionClickAction(
    private val fragment: OptimizationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.carouselAdapter.let {
            val type: CarouselItemType? = it.selectedItem.value
            Tools.Static.log(fragment.TAG, "Click on main action button <${type?.name}>")
            fragment.getPresenter().onMainActionClick(type)
        }
    }

}
