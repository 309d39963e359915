package code.data

/**
 * Sealed, so subclasses stay in this module and package, and when-checks can be exhaustive.
 * The Java subclasses call the constructor with null.
 */
sealed class OptimizationActionValue(@Suppress("UNUSED_PARAMETER") marker: Any? = null)
