/*
 * Handler callback that drives the pull-to-refresh spinner of a BaseListFragment from message
 * codes.
 */
package code.ui._base

import android.os.Handler
import android.os.Message

class ListRefreshHandler(private val fragment: BaseListFragment<*, *, *>) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Code 0 hides the spinner and 1 shows it; other codes return false, so the Handler falls
        // through to its own handleMessage.
        when (msg.what) {
            0 -> {
                fragment.swipeRefreshLayout.isRefreshing = false
                return true
            }
            1 -> {
                fragment.swipeRefreshLayout.isRefreshing = true
                return true
            }
            else -> return false
        }
    }

}
