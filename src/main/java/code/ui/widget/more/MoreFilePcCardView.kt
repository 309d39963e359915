/*
 * Shows the PC transfer card in one of three statuses, and updateStatus chooses which buttons, the
 * address and the progress bar are visible. The status setter calls updateStatus only after
 * initContent has set bound and wired the click listeners. Applying any status launches a
 * StartTerminateAnimationCoroutine in the view tree's lifecycle scope. If the view is not attached
 * yet, that launch waits for onAttachedToWindow, which retries only for ON_TERMINATE while no
 * animationJob is stored.
 */
package code.ui.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import code.StyleableIds
import code.databinding.ViewMoreFilePcItemCardBinding
import code.jobs.other.filesTransferOnPC.WebServer
import code.list.view.ignored_apps.IgnoredAppActionClickListener
import code.list.view.ignored_apps.IgnoredAppClickListener
import code.ui.dialogs.DialogClickListener
import code.ui.dialogs.DialogClickListener2
import code.ui.widget.BindingConstraintLayout
import code.ui.widget.StyleableSpec
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Card of the file transfer to a PC: a start button while the server is off, a five second
 * countdown that can be cancelled while it starts, and the server address with a stop button while
 * it runs. The address can be shared with a tap and copied with a long tap.
 */
class MoreFilePcCardView(ctx: Context, attrs: AttributeSet?) :
    BindingConstraintLayout<ViewMoreFilePcItemCardBinding>(ctx, attrs, 0) {

    /**
     * attrIndex is the card attribute that selects the status from XML.
     */
    enum class Status(val attrIndex: Int) {
        ON_START(3),
        ON_STOP(4),
        ON_TERMINATE(5)
    }

    var title: String? = null
    var desc: String? = null
    @DrawableRes
    var imageRes: Int = 0
    var buttonText: String? = null

    /**
     * Renames the generated Java setter so it does not clash with setState below, which has the
     * same JVM signature.
     */
    @set:JvmName("changeState")
    var state: Status = Status.ON_START
        set(value) {
            field = value
            if (bound) updateStatus()
        }

    /**
     * Countdown position while starting, from the progress bar's max down to 0.
     */
    var progress: Float = 0f

    var animationJob: Job? = null

    /**
     * Run by the action button while the server is off.
     */
    var collapsedAction: (() -> Unit)? = null

    /**
     * Run by the action button while the server runs.
     */
    var expandedAction: (() -> Unit)? = null

    /**
     * Run by the countdown button while the server starts.
     */
    var callback: (() -> Unit)? = null

    var onCardClick: (() -> Unit)? = null

    private var bound = false

    init {
        inflateBinding(
            FilePcItemCardInflater,
            StyleableSpec(StyleableIds.moreFilePcCardView, 0, FilePcCardAttrsReader(this))
        )
    }

    override fun initContent() {
        // Set before updateStatus so that later state changes refresh the views.
        bound = true
        with(layout) {
            titleView.text = title
            descView.text = desc
            // 0 means no image resource was given, and the image view is left as inflated.
            if (imageRes != 0) imageView.setImageResource(imageRes)
            actionButton.text = buttonText
            actionButton.setOnClickListener(DialogClickListener(this@MoreFilePcCardView, 4))
            actionButtonRed.setOnClickListener(DialogClickListener(this@MoreFilePcCardView, 4))
            terminateButton.setOnClickListener(DialogClickListener2(5, this@MoreFilePcCardView))
            connectionIpView.setOnClickListener(IgnoredAppActionClickListener(this@MoreFilePcCardView, 5))
            connectionIpView.setOnLongClickListener(CopyTextOnLongClickListener())
        }
        setOnClickListener(IgnoredAppClickListener(5, this))
        updateStatus()
    }

    fun setState(state: Status) {
        this.state = state
    }

    fun setOnStartPressed(action: () -> Unit) {
        collapsedAction = action
    }

    fun setOnStopPressed(action: () -> Unit) {
        expandedAction = action
    }

    fun setOnTerminatePressed(action: () -> Unit) {
        callback = action
    }

    private fun updateStatus() {
        with(layout) {
            // Only one of the three buttons is visible per status: start in ON_START,
            // actionButtonRed together with the address in ON_STOP, and terminate in ON_TERMINATE.
            actionButton.visibility = if (state == Status.ON_START) View.VISIBLE else View.GONE
            terminateButton.visibility = if (state == Status.ON_TERMINATE) View.VISIBLE else View.GONE
            val running = state == Status.ON_STOP
            actionButtonRed.visibility = if (running) View.VISIBLE else View.GONE
            connectionIpView.visibility = if (running) View.VISIBLE else View.GONE
            // The address is read again each time the status is applied as ON_STOP.
            if (running) connectionIpView.text = WebServer.ServerAddress.getServerUrl()
            // The bar starts full in ON_TERMINATE, at the top of the countdown, and is reset to 0
            // in the other statuses.
            progressView.progress = if (state == Status.ON_TERMINATE) progressView.max else 0
        }
        val owner = findViewTreeLifecycleOwner()
        if (owner == null) {
            // Not attached yet: the countdown starts once the view is.
            return
        }
        // Launched for every status, not only ON_TERMINATE.
        val animation = StartTerminateAnimationCoroutine(this)
        owner.lifecycleScope.launch { with(animation) { run() } }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Catches up on a countdown status that was applied while the view had no lifecycle owner;
        // a stored animationJob skips the retry.
        if (bound && state == Status.ON_TERMINATE && animationJob == null) {
            updateStatus()
        }
    }
}
