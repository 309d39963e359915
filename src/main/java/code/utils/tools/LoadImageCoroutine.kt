/*
 * Hands a non-null path to onLoadable, wrapped as a FilePreviewGlideLoadable, and then delegates
 * to IconLoader.loadImage with the same arguments.
 */
package code.utils.tools

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import code.data.FilePreviewGlideLoadable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

fun IconLoader.loadImageCoroutine(path: Any?,
                         context: Context,
                         view: ImageView,
                         options: RequestOptions,
                         listener: RequestListener<Drawable?>?,
                         onLoadable: ((FilePreviewGlideLoadable) -> Unit)?) {
    // A null path skips only the notification; loadImage is still called with null.
    path?.let {
        onLoadable?.invoke(FilePreviewGlideLoadable(it))
    }
    loadImage(context, path, view, options, listener)
}
