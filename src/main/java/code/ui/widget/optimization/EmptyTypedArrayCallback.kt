/*
 * A no-op TypedArray callback, which OptimizationFinishedView passes along with its styleable IDs.
 */
package code.ui.widget.optimization

import android.content.res.TypedArray

internal val EmptyTypedArrayCallback = { _: TypedArray -> }
