/*
 * Shows messages as custom-view toasts built from ToastViewBinding, with the title and icon
 * hidden. Both public overloads feed one private show. That method drops empty messages and posts
 * the rest to the main looper, so callers may be on any thread. The layout is inflated with the
 * application context on every call.
 */
package code.utils.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import code.databinding.ToastViewBinding
import code.utils.AppState
import code.utils.FileSizeHelper
import code.utils.LineCountTask
import kotlin.jvm.internal.Ref

/**
 * The app's own toast: the message in the view_toast layout, shown on the main thread.
 */
object ToastHelper {

    /** The kind of message; every kind shows the same way. */
    enum class Type { SUCCESS, INFO, ERROR }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(message: String?, type: Type, isLong: Boolean) = show(message, type, null, isLong)

    /** Shown bottomOffsetDp above the bottom of the screen. */
    fun show(message: String?, bottomOffsetDp: Int, isLong: Boolean) = show(message, Type.SUCCESS, bottomOffsetDp, isLong)

    @Suppress("DEPRECATION")
    private fun show(message: String?, type: Type, bottomOffsetDp: Int?, isLong: Boolean) {
        // A null or empty message shows nothing and posts nothing.
        if (message.isNullOrEmpty()) return
        mainHandler.post {
            val context = AppState.AppProvider.app
            val layout = ToastViewBinding.inflate(LayoutInflater.from(context))
            layout.title.visibility = View.GONE
            layout.text.text = message
            layout.icon.visibility = View.GONE
            // Posted on the text view, so the task runs later on the main thread rather than
            // during inflation.
            layout.text.post(LineCountTask(Ref.IntRef(), true, layout))
            Toast(context).apply {
                view = layout.root
                duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                // Without an offset, the toast keeps the system's default position. With one, for
                // example 16, the toast is centred that many dp, converted to pixels, above the
                // bottom edge.
                if (bottomOffsetDp != null) {
                    setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, FileSizeHelper.dpToPxInt(bottomOffsetDp))
                }
            }.show()
        }
    }
}
