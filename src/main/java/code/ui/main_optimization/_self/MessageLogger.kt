/*
 * A log sink for presenter callbacks; the presenter it holds is never read.
 */
package code.ui.main_optimization._self

class MessageLogger(
    private val fragment: OptimizationPresenter
):  Function1<String, Unit>  {

    // Messages are discarded.
    override fun invoke(msg: String) {
    }
}
