/*
 * LinearLayout variant of the binding layouts. inflateBinding binds the content, applies the
 * styled attributes kept from the constructor, then runs initContent.
 */
package code.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * LinearLayout whose content comes from a view binding; see [BindingLayout].
 */
abstract class BindingLinearLayout<VB : ViewBinding>(
    context: Context,
    private val attrs: AttributeSet?,
    private val defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr), BindingLayout<VB> {

    /**
     * lateinit and final: any access before inflateBinding throws, and subclasses cannot override
     * it.
     */
    final override lateinit var layout: VB

    /**
     * ViewGroup's own private TAG would hide the one from getTAG, so it is declared here.
     */
    @get:JvmName("tagName")
    val TAG: String
        get() = getTAG()

    override fun inflateBinding(factory: (LayoutInflater, ViewGroup) -> VB, spec: StyleableSpec?) {
        bindContent(factory, spec, attrs, defStyleAttr) { layout = it }
        initContent()
    }
}
