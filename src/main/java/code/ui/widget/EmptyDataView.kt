/*
 * Switches itself, a spinner and a message between visible and gone based on two inputs, the state
 * and canShowLoadingView. Setting either one calls render.
 */
package code.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * Stands in place of a list: a spinner while it loads, a message when it is empty, and nothing
 * once items arrive. The spinner shows only where canShowLoadingView is set; other screens show
 * their own refresh indicator while loading.
 */
class EmptyDataView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var canShowLoadingView: Boolean = false
        set(value) {
            field = value
            render()
        }

    /**
     * Starts as LOADING, but since canShowLoadingView starts false, the first render hides the
     * whole view.
     */
    private var state: EmptyState = EmptyState.LOADING

    private val loadingView = ProgressBar(context).apply { isIndeterminate = true }

    private val messageView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        TextViewCompat.setTextAppearance(this, android.R.style.TextAppearance_Material_Body1)
    }

    /**
     * The child views and the state are declared above, so they already exist when this block adds
     * and renders them.
     */
    init {
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        render()
    }

    fun setEmptyMessageText(text: String?) {
        // Changes only the text; visibility waits for the next setState.
        messageView.text = text
    }

    fun setState(state: EmptyState) {
        this.state = state
        render()
    }

    private fun render() {
        val loading = state == EmptyState.LOADING && canShowLoadingView
        loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        messageView.visibility = if (state == EmptyState.EMPTY) View.VISIBLE else View.GONE
        // Example: LOADING without canShowLoadingView, or ALL_READY, both make the view GONE,
        // while EMPTY shows only the message.
        visibility = if (loading || state == EmptyState.EMPTY) View.VISIBLE else View.GONE
    }
}
