/*
 * Handles clicks for three unrelated owners, chosen by the type given at construction. Type 0
 * treats owner as a RatingDialog and target as its form binding, 1 treats them as a
 * DeleteFilesDialog and a list, and any other value as a RecommendedActionView and a
 * RecommendedAction. The casts are unchecked, so a pair that doesn't match its type throws
 * ClassCastException on click.
 */
package code.ui.dialogs

import android.view.View
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.RecommendedAction
import code.databinding.RatingFormBinding
import code.ui.dialogs.file_manager.delete_files.DeleteFilesDialog
import code.ui.widget.recommendation.RecommendedActionView
import code.utils.AppSettings
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools

class DialogClickListener3 constructor(
        private val owner: TaggedMarker,
        private val target: Any?,
        private val type: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val dialog = owner as RatingDialog
                val binding = target as RatingFormBinding

                binding.reviewInput.let {
                    dialog.hideKeyboard(it)
                }
                // The rating is truncated and clamped at zero, so 3.5 stars saves 3. Any value
                // under 1, such as 0.5, shows the empty-rating toast and keeps the dialog open.
                val rating = binding.ratingBarView.run {
                    rating.toInt().coerceAtLeast(0)
                }
                if (rating == 0) {
                    Tools.Static.showToast(dialog.getString(R.string.text_empty_rating), true)
                } else {
                    AppSettings.SettingKey.RATING_APP.save(rating)
                    dialog.listener?.setProgress(rating)
                    dialog.dismiss()
                }
            }

            1 -> with(owner as DeleteFilesDialog) {
                @Suppress("UNCHECKED_CAST")
                with(target as List<Nothing>) {
                    presenter.showDeleteConfirm(this)
                }
            }

            else -> with(owner as RecommendedActionView) {
                // Only the action's type is forwarded, and with no listener set the click does
                // nothing.
                onActionClickListener ?.invoke((target as RecommendedAction).type)
            }
        }
    }
}
