/*
 * Extends the holder interface so an activity component can be passed wherever a holder is
 * expected.
 */
package code.di

/**
 * Component of an activity or service: the application graph it takes its dependencies from.
 */
interface ActivityComponent : ActivityComponentHolder {
    val appComponent: AppComponent
}
