/*
 * Shows one file entry and binds it from a ListItemBuilder model. initContent sets the row's
 * alpha, the icon's file and selection mode, the name text, click handlers and activated state.
 * Clicks and long clicks reach the listener field through FileItemClickListener and
 * FileItemLongClickListener. setLayout switches the row between its default constraints and a
 * list-state set loaded from another layout, keeping the default set in constraintSet while the
 * list state is on. setNameText resets the name size to the default dimension, so a list-size text
 * from setLayout holds only if setLayout runs after initContent.
 */
package code.list.view.files

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileItem
import code.databinding.ViewFileItemBinding
import code.list.item.InfoListItem
import code.list.item.ListItemBuilder
import code.list.item.ListItemBuilder.ItemState
import code.list.utils.ListenerAware
import code.list.utils.ListenerAware.OnItemActionListener
import code.list.view._base.ModelBoundView
import code.utils.FileSizeHelper as Res
import code.utils.extensions.setTextSizeDimen
import code.utils.tools.FileTools

class FileItemView(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ModelBoundView<ListItemBuilder, ViewFileItemBinding>(context, attrs, defStyleAttr),
        ListenerAware<ListItemBuilder>, InfoListItem {

    /**
     * Both click listeners read this on each event, so a listener set after binding still takes
     * effect.
     */
    override var listener: OnItemActionListener? = null
    /**
     * Non-null exactly while the list-state constraints are applied; it holds the default
     * constraints to restore.
     */
    private var constraintSet: ConstraintSet? = null

    override fun initContent() {
        // Without a model nothing is bound, and listeners and texts from an earlier bind stay in
        // place.
        val item = model ?: return

        val selectable = when (item.state) {
            ItemState.SELECTION -> true
            ItemState.NORMAL -> false
        }

        val file = item.fileItem

        with(layout.mainConstraintLayout) {
            alpha = FileTools.getTransparent(file)
        }

        with(layout.iconView) {
            this.selectable = selectable
            fileItem = file
        }

        // Only these seven types set the name; any other type leaves nameView's text as it was.
        when (file.type) {

            FileItem.Type.MAIN_CHOOSE_INTERNAL ->
                setNameText(layout, Res.getString(R.string.text_internal_memory))

            FileItem.Type.VIDEO,
            FileItem.Type.IMAGE,
            FileItem.Type.APP,
            FileItem.Type.MUSIC,
            FileItem.Type.FOLDER,
            FileItem.Type.NONE -> setNameText(layout, file.name)

            else -> {}
        }

        // New listeners capture this bind's selectable flag and item, replacing those of any
        // earlier bind.
        setOnClickListener(FileItemClickListener(selectable, this, item))

        setOnLongClickListener(FileItemLongClickListener(selectable, this, item))

        // This goes through the setActivated override, so the icon shows the same selected state.
        isActivated = item.selected
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        layout.iconView.setActivated(activated)
    }

    /**
     * For example, calling false, false, then true: the first call saves the current constraints
     * and applies the list set. The second only resets text size, gravity and icon padding. The
     * third restores the saved set and clears it.
     */
    fun setLayout(default: Boolean) {
        val content = layout.mainConstraintLayout
        val nameText: AppCompatTextView
        val gravity: Int
        val textDimen: Int
        val paddingDimen: Int
        when (default) {
            true -> {
                // With no saved set the default constraints are already in place, so only text
                // size, gravity and padding change.
                constraintSet?.let {
                    it.applyTo(content)
                    constraintSet = null
                }
                textDimen = R.dimen.file_item_name_text
                paddingDimen = R.dimen.file_item_icon_padding
                gravity = Gravity.CENTER_HORIZONTAL
            }
            false -> {
                var cs = constraintSet
                if (cs == null) {
                    // keep the default constraints to restore them later
                    cs = ConstraintSet()
                    // The clone must come before the list set is applied. Otherwise the saved copy
                    // would hold list constraints, and setLayout(true) could not restore the
                    // defaults.
                    cs.clone(content)
                    constraintSet = cs

                    val hcs = ConstraintSet()
                    hcs.load(context, R.layout.view_file_item_list_state)
                    hcs.applyTo(content)
                }
                textDimen = R.dimen.file_item_list_name_text
                paddingDimen = R.dimen.file_item_list_icon_padding
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        nameText = layout.nameView
        nameText.setTextSizeDimen(textDimen)
        nameText.gravity = gravity

        val iconView = layout.iconView
        iconView.setIconPaddingRes(paddingDimen)
    }

    private companion object {

        /**
         * Besides the text, this resets the name size to the default dimension on every bind.
         */
        private fun FileItemView.setNameText(layout: ViewFileItemBinding, text: String) {
            val nameText: AppCompatTextView = layout.nameView
            nameText.text = text
            nameText.setTextSizeDimen(R.dimen.file_item_name_text)
        }

    }
}
