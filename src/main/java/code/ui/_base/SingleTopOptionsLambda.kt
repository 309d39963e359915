package code.ui._base

import androidx.navigation.NavOptionsBuilder

/** Navigation options block: sets the single-top flag. */
object SingleTopOptionsLambda {
	/**
	 * Passed to navigate() when the back handler reopens the previous graph.
	 */
	val SINGLE_TOP_OPTIONS: Function1<NavOptionsBuilder, Unit> = { builder ->
		builder.launchSingleTop = true
	}
}
