package code.data

/**
 * Sealed, so a when over its subclasses can be exhaustive without else.
 * The Java subclasses call the constructor with null.
 */
sealed class OptimizationProcessData(@Suppress("UNUSED_PARAMETER") marker: Any? = null)
