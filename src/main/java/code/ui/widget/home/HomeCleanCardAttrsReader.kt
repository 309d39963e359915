/*
 * Copies styled attributes onto a HomeCleanCardView. Title and description are always overwritten,
 * even with null. Progress, ribbon text and state keep their current values when their attributes
 * are absent.
 */
package code.ui.widget.home

import android.content.res.TypedArray
import code.ui.widget.home.HomeCleanCardView.CardState as Status

class HomeCleanCardAttrsReader(private val view: HomeCleanCardView) : (TypedArray) -> Unit {

    override fun invoke(attrs: TypedArray) {
        view.titleText = attrs.getString(8)
        view.descText = attrs.getString(1)
        view.progress = attrs.getFloat(3, view.progress)
        attrs.getString(0)?.let { view.ribbonText = it }

        // The first status whose boolean attribute is set wins
        view.state = Status.entries.firstOrNull {
            attrs.getBoolean(it.attrIndex, false)
        } ?: view.state
    }
}
