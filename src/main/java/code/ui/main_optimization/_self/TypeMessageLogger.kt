/*
 * A per-type log sink; neither the presenter nor the trash type it holds is read.
 */
package code.ui.main_optimization._self

import code.data.TrashType

class TypeMessageLogger(
    private val fragment: OptimizationPresenter,
    private val type: TrashType.Type
):  Function1<String, Unit>  {

    // Messages are discarded.
    override fun invoke(msg: String) {
    }
}
