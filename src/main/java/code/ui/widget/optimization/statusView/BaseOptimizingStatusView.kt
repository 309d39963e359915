/*
 * Drives a status widget's views from an OptimizationProcessStatus: setStatus stores the status
 * and calls initContent, which either fills the title, texts, app icon and progress views or
 * blanks and hides them. Subclasses supply the concrete views and the title and main-text strings.
 * One cancel callback serves both the app bar close action and the action button.
 */
package code.ui.widget.optimization.statusView

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptimizationProcessStatus
import code.ui.widget._base.ActivatableStatusWidget
import code.ui.widget.common.SimpleAppBarView
import code.utils.extensions.setGone
import code.utils.extensions.setTextSizeDimen
import code.utils.extensions.setVisible
import code.utils.tools.IconLoader
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Status widget that rebuilds its progress views from currentStatus each time initContent runs.
 */
abstract class BaseOptimizingStatusView<VB> : ActivatableStatusWidget<VB> where VB : ViewBinding {

    // region Fields

    private var lastAppPackage: String? = null

    /**
     * Set by setStatus; null, or a status that is not in progress, sends initContent to the blank
     * branch.
     */
    var currentStatus: OptimizationProcessStatus? = null
    /**
     * Replaced by setOnCancelListener; the click handlers read it at click time, so a callback set
     * after initContent still fires.
     */
    private var _cancelCallback: (() -> Unit)? = null

    val cancelCallback: (() -> Unit)?
        get() = _cancelCallback

    // end Fields region

    // region Abstracts

    abstract val appBar: SimpleAppBarView

    abstract val contentMainTextView: TextView
    /**
     * Nullable: setInProgressVisibility skips it when a subclass has none.
     */
    abstract val cleanInProgressImageView: ImageView?
    abstract val contentTextView: TextView

    abstract val appIconView: ImageView

    abstract val appNameView: TextView

    abstract val progressView: ProgressBar
    abstract val progressTextView: TextView

    /**
     * Called only for an in-progress status; the result becomes the app bar title.
     */
    abstract fun buildTitle(currentStatus: OptimizationProcessStatus): String

    /**
     * Called only for an in-progress status; the result is set on contentMainTextView.
     */
    abstract fun buildProgressText(currentStatus: OptimizationProcessStatus): String

    abstract val actionButton: Button

    // end Abstracts region

    // region Constructors

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    // end Constructors region

    // region Methods

    @CallSuper
    override fun initContent() {
        // Copied to a local so the null-safe inProgress() check below smart-casts it to non-null.
        val currentStatus = currentStatus
        appBar.run {
            onCloseClickListener = {
                _cancelCallback?.invoke()
            } }

        if (currentStatus?.inProgress() == true) {
            val appPackage = currentStatus.appPackage
            appBar.title = buildTitle(currentStatus)
            contentMainTextView.setText(buildProgressText(currentStatus))
            contentMainTextView.setTextSizeDimen(R.dimen.cleaning_status_in_progress_title)

            // appIconView is among the views shown here; the blank-package case below hides it
            // again, so this call must come first.
            setInProgressVisibility(VISIBLE)
            if (appPackage?.isNotBlank() == true) {
                appIconView.setVisible()
                // Only a change of package starts an icon load; lastAppPackage is kept through
                // idle statuses, so the same package again reuses what appIconView already shows.
                if (lastAppPackage != appPackage) {
                    lastAppPackage = appPackage
                    // coroutine scope bound to the view's lifecycle, if there is one
                    com.google.android.gms.common.wrappers.a.l(this@BaseOptimizingStatusView)?.lifecycleScope?.launch {
                        IconLoader.loadAppIcon(context, appPackage, appIconView)
                    }
                }

            } else {
                appIconView.setGone()
            }

            appNameView.text = currentStatus.text

            progressView.progress = currentStatus.progressByCount

            // Formatted with doneCount and totalCount as the two arguments, in that order.
            progressTextView.text =
                resources.getString(R.string.n_of_m_in_parentheses, currentStatus.doneCount, currentStatus.totalCount)

            actionButton.text = resources.getString(R.string.cancel)
            actionButton.setOnClickListener {
                _cancelCallback?.invoke()
            }



        } else {
            // Blanks texts and hides the progress views; the action button keeps its Cancel label
            // and listener here too.
            appBar.title = ""
            contentMainTextView.text = ""
            setInProgressVisibility(GONE)
            appIconView.setGone()

            appNameView.text = ""

            progressTextView.text = ""
            actionButton.text = resources.getString(R.string.cancel)
            actionButton.setOnClickListener {
                _cancelCallback?.invoke()
            }

        }
    }

    /**
     * Toggles the views both branches switch together; cleanInProgressImageView is skipped when
     * null.
     */
    open fun setInProgressVisibility(visibility: Int) {
        contentTextView.setVisibility(visibility)
        cleanInProgressImageView?.setVisibility(visibility)
        appIconView.setVisibility(visibility)
        appNameView.setVisibility(visibility)
        progressView.setVisibility(visibility)
        progressTextView.setVisibility(visibility)
    }

    override fun setStatus(status: OptimizationProcessStatus?) {
        this.currentStatus = status
        initContent()
    }

    /**
     * Only changes visibility; content is rebuilt by setStatus, not here.
     */
    override fun setActivate(activate: Boolean) {
        setVisibility(if (activate) VISIBLE else GONE)
    }

    override fun setOnCancelListener(callback: () -> Unit) {
        this._cancelCallback = callback
    }

    // end Methods region
}
