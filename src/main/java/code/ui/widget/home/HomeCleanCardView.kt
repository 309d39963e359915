/*
 * Stores the card's texts, state, progress and clean size in properties whose setters update the
 * binding only after initContent has set bound; initContent then writes everything stored so far.
 * requireActionArea creates the action area from its stub on the first updateActionArea call and
 * reuses that binding afterwards. The area's single button dispatches on the state at click time,
 * so it either starts a scan or opens the results. updateActionArea sets the visibility of every
 * child for each state, so a state change never leaves views from the previous state showing.
 */
package code.ui.widget.home

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.databinding.ProgressButtonBinding
import code.databinding.ViewHomeCleanCardBinding
import code.ui.widget.BindingConstraintLayout
import code.ui.widget.StyleableSpec
import kotlinx.coroutines.Job

/**
 * Home screen card of one clean-up feature: title, description, picture and ribbon, and an action
 * area that follows the card state: a scan button, the scan progress, the size found with a button
 * to see it, or a note that nothing was found.
 */
class HomeCleanCardView(ctx: Context, attrs: AttributeSet?) :
    BindingConstraintLayout<ViewHomeCleanCardBinding>(ctx, attrs, 0) {

    /**
     * attrIndex is the card attribute that selects the state from XML. Status changes animate by
     * declaration order (see SetStatusCoroutine).
     */
    enum class CardState(val attrIndex: Int) {
        IN_PROGRESS(2),
        READY_TO_CLEAN(4),
        NO_ITEMS(5),
        NEED_SCAN(6)
    }

    var titleText: String? = null
        set(value) {
            field = value
            if (bound) layout.titleView.text = value
        }

    var descText: String? = null
        set(value) {
            field = value
            if (bound) layout.descView.text = value
        }

    var ribbonText: String? = null
        set(value) {
            field = value
            if (bound) updateRibbon()
        }

    /**
     * Scan progress from 0 to 1.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            // Each progress change rebuilds the whole action area; outside IN_PROGRESS the new
            // value is stored but not shown.
            if (bound) updateActionArea()
        }

    var state: CardState = CardState.NEED_SCAN
        set(value) {
            field = value
            if (bound) updateActionArea()
        }

    /**
     * Bytes found by the last scan.
     */
    var cleanSize: Long = 0L
        set(value) {
            field = value
            // Shown only in READY_TO_CLEAN, as a short file size from Formatter.
            if (bound) updateActionArea()
        }

    /**
     * The running status animation, if any; a new status change waits for it.
     */
    var animationJob: Job? = null

    private var onStartScanPressed: (() -> Unit)? = null

    private var onShowPressed: (() -> Unit)? = null

    private var actionArea: ProgressButtonBinding? = null

    private var bound = false

    init {
        inflateBinding(
            HomeCleanCardInflater.INSTANCE,
            StyleableSpec(StyleableIds.homeCleanCardView, 0, HomeCleanCardAttrsReader(this))
        )
    }

    override fun initContent() {
        // From here on the property setters write straight to the views.
        bound = true
        layout.titleView.text = titleText
        layout.descView.text = descText
        updateRibbon()
        updateActionArea()
    }

    fun setOnStartScanPressed(action: () -> Unit) {
        onStartScanPressed = action
    }

    fun setOnShowPressed(action: () -> Unit) {
        onShowPressed = action
    }

    fun setImage(@DrawableRes imageRes: Int) {
        SetImageResourceCoroutine(this, imageRes).run()
    }

    private fun updateRibbon() {
        layout.ribbonView.text = ribbonText
        // A null or empty ribbon text hides the ribbon instead of showing an empty strip.
        layout.ribbonView.visibility = if (ribbonText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The action area is inflated from its stub the first time it is needed.
     */
    private fun requireActionArea(): ProgressButtonBinding {
        // A ViewStub can be inflated only once, so the binding is cached and every later call
        // returns it.
        actionArea?.let { return it }
        // The cast expects the stub's layout to have a RelativeLayout root; requireViewById throws
        // if any of the five ids is missing.
        val root = layout.viewStubActionBtnArea.inflate() as RelativeLayout
        return ProgressButtonBinding(
            root,
            ViewCompat.requireViewById<AppCompatButton>(root, R.id.actionButton),
            ViewCompat.requireViewById<ProgressBar>(root, R.id.firstProgress),
            ViewCompat.requireViewById<AppCompatTextView>(root, R.id.firstText),
            ViewCompat.requireViewById<AppCompatTextView>(root, R.id.secondText),
            ViewCompat.requireViewById<ProgressBar>(root, R.id.secondProgress)
        ).also { area ->
            area.actionButton.setOnClickListener {
                // The state is read when the button is clicked, not when the listener is set, so
                // one listener follows later state changes. IN_PROGRESS and NO_ITEMS hide the
                // button, and clicks in those states do nothing.
                when (state) {
                    CardState.NEED_SCAN -> onStartScanPressed?.invoke()
                    CardState.READY_TO_CLEAN -> onShowPressed?.invoke()
                    else -> Unit
                }
            }
            actionArea = area
        }
    }

    private fun updateActionArea() {
        val area = requireActionArea()
        // secondProgress is hidden in every state.
        area.secondProgress.visibility = View.GONE
        when (state) {
            CardState.NEED_SCAN -> {
                // NEED_SCAN and READY_TO_CLEAN share the button; only its text differs.
                area.actionButton.setText(R.string.scan)
                area.actionButton.visibility = View.VISIBLE
                area.firstProgress.visibility = View.GONE
                area.firstText.visibility = View.GONE
                area.secondText.visibility = View.GONE
            }
            CardState.IN_PROGRESS -> {
                // Clamped to 0..1, then scaled and truncated: 0.456 shows 45% and 1.3 shows 100%.
                val percent = (progress.coerceIn(0f, 1f) * 100).toInt()
                area.actionButton.visibility = View.GONE
                area.firstProgress.max = 100
                area.firstProgress.progress = percent
                area.firstProgress.visibility = View.VISIBLE
                area.firstText.text = resources.getString(R.string.scanning)
                area.firstText.visibility = View.VISIBLE
                area.secondText.text = "$percent%"
                area.secondText.visibility = View.VISIBLE
            }
            CardState.READY_TO_CLEAN -> {
                area.actionButton.setText(R.string.more_details)
                area.actionButton.visibility = View.VISIBLE
                area.firstProgress.visibility = View.GONE
                area.firstText.visibility = View.GONE
                area.secondText.text = Formatter.formatShortFileSize(context, cleanSize)
                area.secondText.visibility = View.VISIBLE
            }
            CardState.NO_ITEMS -> {
                area.actionButton.visibility = View.GONE
                area.firstProgress.visibility = View.GONE
                area.firstText.text = resources.getString(R.string.clean_already_done)
                area.firstText.visibility = View.VISIBLE
                area.secondText.visibility = View.GONE
            }
        }
    }
}
