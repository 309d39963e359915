/*
 * Draws a drawable across the fixed horizontal span from left to right, between the given top and
 * bottom.
 */
package code.list.view.backgroud

import android.graphics.Canvas
import android.graphics.drawable.Drawable

class ClipDrawAction(
  private val left: Int,
  private val right: Int,
  private val canvas: Canvas
): (Drawable, Int, Int) -> Unit {
  override fun invoke(drawable: Drawable, top: Int, bottom: Int) {
    drawable.setBounds(left, top, right, bottom)
    drawable.draw(canvas)
  }
}
