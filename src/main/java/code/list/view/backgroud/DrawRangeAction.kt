/*
 * Draws a drawable on the stored canvas, filling the fixed left and right edges and the given top
 * and bottom.
 */
package code.list.view.backgroud

import android.graphics.Canvas
import android.graphics.drawable.Drawable

class DrawRangeAction(
  private val left: Int,
  private val right: Int,
  private val canvas: Canvas
): (Drawable, Int, Int) -> Unit {
  override fun invoke(drawable: Drawable, top: Int, bottom: Int) {
    drawable.setBounds(left, top, right, bottom)
    drawable.draw(canvas)
  }
}
