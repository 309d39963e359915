package code.ui._base

/**
 * The presenter of a screen, as its base fragment drives it.
 */
typealias PresenterContract = IPresenter
