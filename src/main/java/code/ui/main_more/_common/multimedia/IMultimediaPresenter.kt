/*
 * Adds three things to MultimediaPresenter: reload, which just calls refresh; an empty-state hook
 * every presenter must handle; and an optional detach hook.
 */
package code.ui.main_more._common.multimedia

/**
 * The presenter of one media list of the file manager.
 */
interface IMultimediaPresenter : MultimediaPresenter {

    fun reload() = refresh()

    fun onEmptyState()

    /** The list's view is gone; the presenter may keep state for when it comes back. */
    fun onDetach() {}
}
