/*
 * Shows acceleration progress: the app now being processed, plus icons for up to four apps queued
 * after it. setAppsForAccelerateQueue fills appsQueue, and each initContent call trims it so the
 * current status's app sits at index 0, then loads the following apps' icons. The overridden
 * properties hand the base class this binding's views, and the title and progress texts are fixed
 * strings.
 */
package code.ui.widget.optimization.statusView

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import code.StyleableIds
import code.data.OptimizationProcessStatus
import code.data.ProcessInfo
import code.databinding.AccelerationStatusBinding
import code.ui.widget.common.SimpleAppBarView
import code.utils.extensions.setGone
import code.utils.tools.IconLoader
import retrofit2.adapter.rxjava2.d
import antivirus.virus.cleaner.clean.vpn.booster.R

class AccelerationStatusView(ctx: Context, set: AttributeSet?) :
    BaseOptimizingStatusView<AccelerationStatusBinding>(
        ctx, set, 0
    ) {
    override val appBar: SimpleAppBarView get() = appBarView
    override val contentMainTextView: AppCompatTextView get() {
        return mainTextView
    }

    override val contentTextView: AppCompatTextView get() {
        return detailsTextView
    }

    override val appNameView: AppCompatTextView get() {
        return nameTextView
    }

    override val appIconView: AppCompatImageView get() {
        return iconImageView
    }

    override val progressView: ProgressBar get() {
        return progressBar
    }

    override val progressTextView: AppCompatTextView get() {
        return progressLabelView
    }

    override val actionButton: AppCompatButton get() {
        return button
    }

    /**
     * This layout has no clean-in-progress image, so the base class receives null.
     */
    override val cleanInProgressImageView: ImageView? get() = null

    /**
     * initContent drops entries from the front, so the queue only shrinks until
     * setAppsForAccelerateQueue refills it.
     */
    val appsQueue = mutableListOf<ProcessInfo>()

    /**
     * Lazy because it is declared above the init block; a plain initializer would read layout
     * before setupBinding runs.
     */
    private val nextAppViewsDelegate = lazy {
        this.run {
            listOf(
                layout.next1AppIconView,
                layout.next2AppIconView,
                layout.next3AppIconView,
                layout.next4AppIconView,
            )
        }
    }

    private val nextAppViews by nextAppViewsDelegate

    init {
        setupBinding(
            AccelerationStatusBindingInflater,
            d.s(StyleableIds.accelerationStatusView, TypedArrayIgnoringLambda)
        )
    }

    /**
     * Placed after init because Kotlin runs initializers in declaration order and these read
     * layout.
     */
    private val appBarView: SimpleAppBarView = layout.appBar
    private val mainTextView: AppCompatTextView = layout.contentMainTextView
    private val detailsTextView: AppCompatTextView = layout.contentTextView
    private val nameTextView: AppCompatTextView = layout.appNameView
    private val iconImageView: AppCompatImageView = layout.appIconView
    private val progressBar: ProgressBar = layout.progressView
    private val progressLabelView: AppCompatTextView = layout.progressTextView
    private val button: AppCompatButton = layout.actionButton

    override fun buildProgressText(data: OptimizationProcessStatus): String {
        return resources.getString(R.string.text_progress_acceleration_progress)
    }

    override fun buildTitle(data: OptimizationProcessStatus): String {
        return resources.getString(R.string.running_apps)
    }

    override fun initContent() {
        super.initContent()
        val status = currentStatus ?: return
        if (status.inProgress()) {
            // A blank package is treated like null, so the queue is left untrimmed.
            val appPackage = status.appPackage
                ?.takeIf { it.isNotBlank() }
            if (appPackage != null) {
                // Drop queued apps up to the one that is being accelerated now
                val iterator = appsQueue.iterator()
                // Example: queue A, B, C, D with current package C removes A and B, leaving C, D.
                // If the package is not in the queue at all, every entry is removed.
                while (iterator.hasNext()) {
                    if (iterator.next().appPackage == appPackage) {
                        break
                    } else {
                        iterator.remove()
                    }
                }
            }
            // Index 0 is the current app, the views show the ones after it
            for (index in 1..nextAppViews.size) {
                val view = nextAppViews[index - 1]
                val nextAppInfo = appsQueue.getOrNull(index)
                if (nextAppInfo == null) {
                    view.setGone()
                } else {
                    // The icon loads in the returned owner's lifecycleScope, so the load is
                    // cancelled with that lifecycle. A null owner means no load starts and the
                    // view keeps its old image.
                    com.google.android.gms.common.wrappers.a.l(this)?.let { owner ->
                        owner.lifecycleScope.launch {
                            IconLoader.loadAppIcon(context, nextAppInfo.appPackage, view)
                        }
                    }
                }
            }
        }
    }


    /**
     * Copies the elements into appsQueue, so later changes to appsList do not affect it; null just
     * empties the queue.
     */
    fun setAppsForAccelerateQueue(appsList: MutableList<ProcessInfo>?) {
        appsQueue.clear()
        if (appsList != null) {
            appsQueue.addAll(appsList)
        }
    }

    /**
     * Extends the base behaviour to the stopping label and all four next-app icons.
     */
    override fun setInProgressVisibility(visibility: Int) {
        super.setInProgressVisibility(visibility)
        layout.appIconStoppingView.visibility = visibility
        nextAppViews.forEach { it.visibility = visibility }
    }

}
