package code.data

/**
 * Sealed, so subclasses stay in this module and package, and when-checks can be exhaustive.
 */
sealed class OptimizationActionValue
