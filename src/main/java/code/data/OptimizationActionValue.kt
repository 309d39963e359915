package code.data

/**
 * Abstract rather than sealed: a sealed constructor is private on the JVM, so Java subclasses couldn't call it.
 * The Java subclasses call the constructor with null.
 */
abstract class OptimizationActionValue(@Suppress("UNUSED_PARAMETER") marker: Any? = null)
