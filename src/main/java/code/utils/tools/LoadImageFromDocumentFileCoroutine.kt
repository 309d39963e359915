/*
 * Loads an image for a storage path into an ImageView with Glide, preferring the URI of the
 * document file found for that path and falling back to the path itself. The chosen model goes to
 * onLoadable before loading, so the caller sees exactly what Glide will load.
 */
package code.utils.tools

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import code.data.FilePreviewGlideLoadable
import code.utils.storage.extensions.findDocumentFile
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IconLoader.loadImageFromDocumentFileCoroutine(context: Context,
                                                 path: String,
                                                 onLoadable: ((FilePreviewGlideLoadable) -> Unit)?,
                                                 options: RequestOptions,
                                                 listener: RequestListener<Drawable>,
                                                 view: ImageView) {
    val uri = context.findDocumentFile(path)?.uri
    val model: Any = uri ?: path
    onLoadable?.invoke(FilePreviewGlideLoadable(model))
    // The request is built on the caller's dispatcher, and only attaching it to the view switches
    // threads.
    val glide = Glide.with(context).load(model).apply(options).listener(listener)
    // the target view may only be touched on the main thread
    withContext(Dispatchers.Main) {
        glide.into(view)
    }
}
