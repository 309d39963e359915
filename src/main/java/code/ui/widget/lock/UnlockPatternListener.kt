/*
 * Compares a drawn pattern with unlockView.lockKey: only b acts, converting a non-empty dot list
 * into a value, reporting the match through setResult, then calling j on the pattern view.
 */
package code.ui.widget.lock

import com.andrognito.patternlockview.PatternLockView

class UnlockPatternListener(private val unlockView: UnlockView
) : com.andrognito.patternlockview.listener.a {

    override fun a(list: List<PatternLockView.Dot>?) {}

    override fun b(typedDotArrayList: ArrayList<PatternLockView.Dot>?) {
        // A null or empty list reports nothing.
        typedDotArrayList?.let {
            if (it.isNotEmpty()) {
                val rawPassword = com.andrognito.patternlockview.utils.a.a(unlockView.layout.patternLockView, it)
                unlockView.setResult(rawPassword == unlockView.lockKey)
                unlockView.layout.patternLockView.j()
            }
        }
    }

    override fun c() {}

    override fun d() {}
}
