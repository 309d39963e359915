/*
 * Runs the callback on click. Any Throwable it raises is logged under the fragment's tag, labeled
 * itemName plus ItemClick, instead of propagating.
 */
package code.ui.widget.dialogs

import android.view.View
import code.utils.tools.Tools

class ItemClickListener(
    private val fragment: FileDetailsFragment,
    private val itemName: String,
    private val callback: () -> Unit
) : android.view.View.OnClickListener {

    override fun onClick(v: View?) {
        val s = itemName + "ItemClick"
        try {
            callback()
        } catch (e: Throwable) {
            Tools.logCrash(FileDetailsFragment.getTAG(), "ERROR!!! $s", e)
        }
    }
}
