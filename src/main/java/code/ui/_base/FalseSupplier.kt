package code.ui._base

/** Navigate-up fallback for the app bar configuration; always reports "not handled". */
object FalseSupplier {
	/**
	 * When NavigationUI cannot navigate up, onSupportNavigateUp() returns this false.
	 */
	val FALSE_INSTANCE: () -> Boolean = {
		false
	}
}
