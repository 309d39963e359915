package code.di

/**
 * Activity, service and fragment component over the application graph.
 */
class ActivityComponentImpl(override val appComponent: AppComponent) : ActivityComponent, FragmentComponent
