/*
 * Gives ConstraintLayout the BindingLayout behaviour. It keeps the XML attributes and default
 * style so the bind step can read them after construction, and it stores the binding in layout. It
 * also adds setupBinding, which binds without initContent.
 */
package code.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * ConstraintLayout whose content comes from a view binding; see [BindingLayout].
 */
abstract class BindingConstraintLayout<VB : ViewBinding>(
    context: Context,
    private val attrs: AttributeSet?,
    private val defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), BindingLayout<VB> {

    /**
     * Reading layout before any bind call throws, since it is lateinit; final keeps subclasses
     * from replacing it.
     */
    final override lateinit var layout: VB

    /**
     * ViewGroup's own private TAG would hide the one from getTAG, so it is declared here.
     */
    @get:JvmName("tagName")
    val TAG: String
        get() = getTAG()

    override fun inflateBinding(factory: (LayoutInflater, ViewGroup) -> VB, spec: StyleableSpec?) {
        // The binding and the styled attributes are both in place before initContent, which relies
        // on them.
        bindContent(factory, spec, attrs, defStyleAttr) { layout = it }
        initContent()
    }

    /** Binds without rendering: the status widgets call it before their view fields are set. */
    override fun setupBinding(factory: (LayoutInflater, ViewGroup) -> VB, spec: StyleableSpec?) =
        bindContent(factory, spec, attrs, defStyleAttr) { layout = it }
}
