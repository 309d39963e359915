package code.ui.splash

/**
 * The splash presenter as SplashActivity holds it.
 */
typealias SplashPresenterContract = SplashPresenter
