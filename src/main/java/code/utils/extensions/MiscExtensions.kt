/*
 * Small view helpers that find a toolbar's subtitle view and turn a text row into a grey bar.
 */
package code.utils.extensions

import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.internal.measurement.W1

fun Any.getTAG(): String = W1.r(this)

/**
 * The toolbar's subtitle view, found by its text; null while the toolbar shows no subtitle.
 */
fun Toolbar.findToolbarSubtitleView(): TextView? {
    val subtitle = subtitle ?: return null
    // Children are scanned in order and the first TextView whose text equals the subtitle wins.
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is TextView && child.text == subtitle) return child
    }
    return null
}

/**
 * Turns a row of the statistics hint into a grey placeholder bar: the text is hidden and the
 * view's area is filled grey.
 */
fun TextView.setTimeSwitchView() {
    // Transparent text keeps the view's size while hiding the words.
    setTextColor(Color.TRANSPARENT)
    setBackgroundColor(0xFFE0E0E0.toInt())
}
