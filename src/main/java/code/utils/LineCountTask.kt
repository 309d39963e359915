/*
 * Runnable that adds the toast text's lines beyond the first to a shared IntRef counter, then
 * applies the running total to the toast icon.
 */
package code.utils

import code.databinding.ToastViewBinding
import kotlin.jvm.internal.Ref

class LineCountTask(
    private val countLines: Ref.IntRef,
    private val lastLineOnly: Boolean,
    private val layout: ToastViewBinding
) : Runnable {
    override fun run() {
        // With lastLineOnly, a 3-line text adds 2; otherwise the counter is unchanged before being
        // applied.
        countLines.element += if (lastLineOnly) layout.text.lineCount - 1 else 0
        ToastViewUtils.applyLineCount(layout.icon, countLines.element)
    }
}
