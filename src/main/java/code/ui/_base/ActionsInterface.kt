/*
 * Single hook for reporting a screen view to analytics; it takes no arguments and returns nothing.
 */
package code.ui._base

/**
 * Presenter of a screen that reports its screen view to analytics; BasePresenter calls
 * trackScreen each time the screen resumes.
 */
interface ActionsInterface {
    fun trackScreen()
}
