/*
 * On long press, copies an AppCompatTextView's text through Tools.Static.copyToClipboard with the
 * text_copy_to_clipboard string, returning its result as the handled flag; any other view type
 * fails the cast.
 */
package code.ui.widget.more

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.utils.tools.Tools
import code.utils.FileSizeHelper

class CopyTextOnLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return Tools.Static.copyToClipboard(
            (v as AppCompatTextView).text.toString(),
            FileSizeHelper.getString(R.string.text_copy_to_clipboard)
        )
    }
}
