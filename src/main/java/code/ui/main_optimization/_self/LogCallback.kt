package code.ui.main_optimization._self

import code.utils.tools.Tools

/**
 * Log sink bound to one presenter and handed to StatusChangedAction.
 */
class LogCallback(
    private val presenter: OptimizationPresenter
) : (String) -> Unit {
    override fun invoke(msg: String) {
        // Сообщение никуда не выводится, читается только тег
        val tools = Tools.Static
        val tag = presenter.logTag
    }
}
