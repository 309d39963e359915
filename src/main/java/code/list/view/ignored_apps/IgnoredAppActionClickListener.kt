/*
 * Handles clicks for several unrelated screens, with mode fixing both the type owner is cast to
 * and the action taken. A mode that does not match owner's type fails the cast with
 * ClassCastException. Mode 0 flips an ignored-app checkbox, and 1 passes a title to a dialog
 * listener and closes the dialog. Mode 2 checks a chosen target directory against the source paths
 * before passing it on, 3 and 4 forward to a presenter and a menu callback, and any other value
 * shares the clicked text.
 */
package code.list.view.ignored_apps

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileMenuAction
import code.databinding.ViewIgnoredAppItemBinding
import code.ui.dialogs.ApologiesForAdDialog
import code.ui.dialogs.file_manager._base.select_dir.SelectDirDialog
import code.ui.main_more.settings.disable_ads.DisableAdsFragment
import code.ui.widget.file_manager.SelectedFileItemActionMenuView
import code.ui.widget.more.MoreFilePcCardView
import code.utils.FileSizeHelper as Res
import code.utils.interfaces.TaggedMarker
import code.utils.storage.extensions.getParentDirectory
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

// mode picks the owner type and the action of the click
class IgnoredAppActionClickListener(val owner: TaggedMarker, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                val owner = owner as IgnoredAppView
                val checkBox = (owner.layout as ViewIgnoredAppItemBinding).selectedCheckbox
                val model = owner.model
                // The box is set to the opposite of the model's selected flag, or unchecked when
                // there is no model. The model is not written here; a checked-change listener on
                // the box reports the change.
                checkBox.isChecked = if (model == null) false else !model.selected
            }
            1 -> {
                val owner = (owner as ApologiesForAdDialog)
                // A missing bundle or argument gives an empty title. setTitle runs before dismiss.
                owner.listener?.setTitle(owner.arguments?.getString("EXTRA_TEXT_CONTINUATION_LOGIC") ?: "")
                owner.dismiss()
            }
            2 -> {
                val owner = owner as SelectDirDialog<*, *>
                val path = owner.currentPath
                // The paths are read from arguments once and kept on the dialog. A null or empty
                // list makes the click do nothing.
                if (owner.extraItems == null) {
                    owner.extraItems = owner.arguments?.getStringArrayList("EXTRA_FILES")
                }
                owner.extraItems?.let {
                    if (it.isNotEmpty()) {
                        // The checks run in order and the first match shows its toast. So
                        // onDirSelected is called only when no source equals the target, none has
                        // getParentDirectory() equal to it, and the target lies inside none of
                        // them.
                        if (it.any { it == path
                                        || it.getParentDirectory() == path
                                }
                        ) {
                            Tools.Static.showToast(Res.getString(R.string.text_source_and_destination_same), false)
                        } else if (it.any { item ->  path.startsWith(item.trimEnd('/') + "/", false) }) {
                            Tools.Static.showToast(Res.getString(R.string.text_source_contains_destination_path), false)
                        } else {
                            owner.presenter.onDirSelected(path, owner.defaultSelection, it)
                        }
                    }
                }
            }
            3 -> {
                val owner = owner as DisableAdsFragment
                owner.presenter.onDisableAdsClick()
            }
            4 -> {
                val owner = owner as SelectedFileItemActionMenuView
                owner.onActionClick?.invoke(FileMenuAction.REPLACE)
            }
            else -> {
                // v must be the AppCompatTextView whose text is shared. These casts and the string
                // lookups run before the try, so only failures in building or starting the intent
                // are logged.
                val owner = owner as MoreFilePcCardView
                val textView = v as AppCompatTextView
                val context = owner.context
                val title = Res.getString(R.string.text_share_title_dialog)
                val subject = Res.getString(R.string.text_share_title_text)
                val textForShare = textView.text.toString()
                try {
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.addFlags(524288)
                    intent.putExtra("android.intent.extra.SUBJECT", subject)
                    intent.putExtra("android.intent.extra.TEXT", textForShare)
                    // Wrapping the intent in a chooser shows the app picker with the given title
                    // on each share.
                    context.startActivity(Intent.createChooser(intent, title))
                } catch (e: Throwable) {
                    Tools.Static.logE(W1.r(Tools.Static), "ERROR!!! shareTextUrl()", e)
                }
            }
        }
    }
}
