/*
 * Sets the card's image view to the given drawable resource, but only when run() is called.
 */
package code.ui.widget.home

import androidx.annotation.DrawableRes

class SetImageResourceCoroutine(
        private val view: HomeCleanCardView,
        @DrawableRes private val imageRes: Int
) {

    fun run() {
        view.layout.imageView.setImageResource(imageRes)
    }
}
