/*
 * Hands the binding's icon view, the FileIconView's context and the optional size to
 * FileTools.setIconPreview, passing the icon factory through.
 */
package code.ui.widget.file_manager

import android.graphics.drawable.Drawable
import code.databinding.ImageTextBinding
import code.utils.tools.FileTools

suspend inline fun setupItemIcon(
    binding: ImageTextBinding,
    fileIconView: FileIconView,
    size: Int?,
    noinline icon: (Int) -> Drawable,
){
    FileTools.setIconPreview(binding.iconView, fileIconView.context, size, null) { icon(it) }
}
