/*
 * Turns a click on a home action view into a ClickWhenDoneAction built anew per click, so the
 * listener itself keeps no state.
 */
package code.ui.main_optimization._self

import android.view.View
import code.ui.widget.CircleActionView

/**
 * Click listener of a home action: the action runs only once the view shows a result.
 */
class ActionClickListener(
    private val view: CircleActionView,
    private val action: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ClickWhenDoneAction(view, action).invoke()
    }
}
