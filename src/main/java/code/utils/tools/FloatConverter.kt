/*
 * Converts any Number to Float, so Double or Long inputs can lose precision.
 */
package code.utils.tools

internal class FloatConverter internal constructor() : (Number) -> Float {

    override operator fun invoke(f: Number): Float {
        return f.toFloat()
    }
}
