/*
 * Cubic ease-out: 0 maps to 0 and 1 to 1, while 0.5 gives 1 - 0.5³ = 0.875.
 */
package code.utils.tools

import kotlin.math.pow

object EaseOutCubic : (Float) -> Float {

    override operator fun invoke(f: Float): Float {
        return 1 - (1 - f).pow(3)
    }
}
