/*
 * Shows memory cleaning progress by handing the base class the views of a
 * SimpleAppBarScreenBinding. Unlike the acceleration view, it supplies a real clean-in-progress
 * image. Its title and progress texts carry sizes from the status, formatted by
 * FileSizeHelper.formatSize.
 */
package code.ui.widget.optimization.statusView

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import code.StyleableIds
import code.data.OptimizationProcessStatus
import code.databinding.SimpleAppBarScreenBinding
import code.ui.widget.common.SimpleAppBarView
import code.utils.FileSizeHelper
import retrofit2.adapter.rxjava2.d
import antivirus.virus.cleaner.clean.vpn.booster.R

class CleaningStatusView(ctx: Context, set: AttributeSet?) :
    BaseOptimizingStatusView<SimpleAppBarScreenBinding>(
        ctx, set, 0
    ) {

    init {
        // Must run before the field initializers below, which read layout; the lambda passed here
        // ignores the attributes.
        setupBinding(
            SimpleAppBarScreenBinding::inflate,
            d.s(StyleableIds.cleaningStatusView, { _: TypedArray -> })
        )
    }

    /**
     * Each field caches one binding view once, and the getters below only return these fields.
     */
    private val appBarView: SimpleAppBarView = layout.appBar
    private val mainTextView: AppCompatTextView = layout.contentMainTextView
    private val detailsTextView: AppCompatTextView = layout.contentTextView
    private val nameTextView: AppCompatTextView = layout.appNameView
    private val iconImageView: AppCompatImageView = layout.appIconView
    private val progressBar: ProgressBar = layout.progressView
    private val progressLabelView: AppCompatTextView = layout.progressTextView
    private val button: AppCompatButton = layout.actionButton
    private val cleanInProgressImage: AppCompatImageView = layout.cleanInProgressImageView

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
     * Non-null here, whereas AccelerationStatusView returns null for this property.
     */
    override val cleanInProgressImageView: AppCompatImageView get() = cleanInProgressImage

    /**
     * The progress text reports data.realCleanedSize, while the title below reports
     * data.totalSize.
     */
    override fun buildProgressText(data: OptimizationProcessStatus): String {
        return resources.getString(
            R.string.text_finish_cleaning_memory_progress,
            FileSizeHelper.formatSize(data.realCleanedSize)
        )
    }

    /**
     * Both texts are rebuilt from the status passed in; no value is cached in this view.
     */
    override fun buildTitle(data: OptimizationProcessStatus): String {
        return resources.getString(
            R.string.text_back_arrow_memory_detail,
            FileSizeHelper.formatSize(data.totalSize)
        )
    }

}
