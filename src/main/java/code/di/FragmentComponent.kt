/*
 * ActivityComponentImpl also implements this, so a fragment and its activity can share one graph.
 */
package code.di

/**
 * Component of a fragment: the application graph it takes its dependencies from.
 */
interface FragmentComponent {
    val appComponent: AppComponent
}
