/*
 * Accepts a TypedArray and ignores it, reading no attributes.
 */
package code.ui.widget.battery

import android.content.res.TypedArray

object EmptyTypedArrayConsumer : (TypedArray) -> Unit
{
    override fun invoke(p1 : TypedArray)
    {}
}
