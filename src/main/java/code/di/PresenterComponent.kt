/*
 * A single inject entry point takes any object. Implementations decide what it supports.
 */
package code.di

/**
 * Component that builds a screen's presenter into it.
 */
interface PresenterComponent {
    val appComponent: AppComponent

    fun inject(target: Any)
}
