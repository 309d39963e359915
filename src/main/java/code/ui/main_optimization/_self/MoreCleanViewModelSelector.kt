/*
 * Returns the second element of a pair, the clean view model, and ignores the first.
 */
package code.ui.main_optimization._self

import code.view_model.more_clean.BaseCleanViewModel

object MoreCleanViewModelSelector : (Pair<*, BaseCleanViewModel>) -> BaseCleanViewModel {
    override fun invoke(
        it: Pair<*, BaseCleanViewModel>,
    ): BaseCleanViewModel {
        return it.second
    }
}
