package code.data

/**
 * Sealed, so a when over its subclasses can be exhaustive without else.
 */
sealed class OptimizationProcessData
