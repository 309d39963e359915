/*
 * Copies three styled attributes onto the panel when invoked with its TypedArray: a missing title
 * or text becomes null, and a missing hidden flag keeps the panel's current value.
 */
package code.ui.widget.common

import android.content.res.TypedArray
import antivirus.virus.cleaner.clean.vpn.booster.R

/**
 * Reads the styled attributes of a HideableInfoPanelView: title, text and whether it starts hidden.
 */
class HideableInfoPanelAttrsReader(private val view: HideableInfoPanelView) : (TypedArray) -> Unit {
    override fun invoke(array: TypedArray) {
        view.title = array.getString(R.styleable.HideableInfoPanelView_titleText)
        view.text = array.getString(R.styleable.HideableInfoPanelView_text)
        view.hidden = array.getBoolean(R.styleable.HideableInfoPanelView_hidden, view.hidden)
    }
}
