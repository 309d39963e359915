/*
 * Serves both as a window-insets listener for the image viewer and as a Task continuation. type
 * decides how the continuation behaves, and target is cast to whatever each callback needs. For
 * insets, it keeps the last navigation-bar insets that are non-zero on the bottom, left or right,
 * then has the activity resize its bottom sheet. As a continuation, type 1 passes the task's
 * outcome to the target. Other types read a Bundle result and return its registration id, else its
 * unregistered value, else throw an IOException carrying the error.
 */
package code.ui.main_more._common.image_viewer

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.yandex.div.internal.widget.tabs.v
import java.io.IOException

class ViewInsetsTaskHandler (private val type : Int, private val target: Any) :
    OnApplyWindowInsetsListener, Continuation<Any, Any?>, v.a {

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any>): Any? {
        when (type) {
            1 -> {
                if (task.isSuccessful) {
                    (target as com.google.android.gms.tasks.i<Any>).b(task.result)
                    return null
                }
                // A failed task whose exception is null, such as a cancelled one, is dropped with
                // no call on the target. Either way, null is returned.
                if (task.exception != null) {
                    (target as com.google.android.gms.tasks.i<Any>).a(task.exception!!)
                }
                return null
            }
            else -> {
                // Check for errors in result.
                val result = task.result as Bundle? ?:
                    throw IOException("SERVICE_NOT_AVAILABLE")
                // Checks run in this order. registration_id wins; without it, unregistered is
                // returned. With neither, an "RST" error becomes INSTANCE_ID_RESET and any other
                // error text is thrown as it is. If there is no error at all, the response is
                // logged and thrown as SERVICE_NOT_AVAILABLE.
                val registrationId = result.getString("registration_id")
                if (registrationId == null) {
                    val unregistered = result
                        .getString("unregistered")
                    if (unregistered == null) { // Unexpected response

                        val error = result
                            .getString("error")
                        // The literal is compared first, so a null error skips this branch and is
                        // handled below.
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        } else if (error != null) {
                            throw IOException(error)
                        }
                        // The Throwable is passed only to put a stack trace into the warning.
                        Log.w(
                            "FirebaseMessaging",
                            "Unexpected response: $result",
                            Throwable()
                        )
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                    return unregistered
                }

                return registrationId
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        target as ImageViewerActivity
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Insets that are zero on all three sides leave the stored value untouched; for example,
        // bottom 0, left 0 and right 0 keeps the previous insets. The top edge is not checked.
        if (systemInsets.bottom > 0 || systemInsets.left > 0 || systemInsets.right > 0) {
            target.systemInsets = systemInsets
        }
        // This runs on every insets pass, even when the stored insets did not change.
        target.updateBottomSheetWidth()
        // Returning the default handling lets the view still apply the insets itself.
        return ViewCompat.onApplyWindowInsets(view, insets)
    }

    /**
     * target is cast to tabs.e here, so this call needs a handler built with such a target.
     */
    override fun b(): Int = com.yandex.div.internal.widget.tabs.e.e(target as com.yandex.div.internal.widget.tabs.e)

}
