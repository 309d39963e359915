/*
 * Defines the binding contract shared by the custom layouts and the bindContent helper they all
 * call. A layout stores its binding in layout, and inflateBinding is the single step that binds.
 * The other names and the Pair overload forward to it with the same arguments. bindContent does
 * the inflation and the styled read, using the attributes each layout kept from its constructor.
 */
package code.ui.widget

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1

/**
 * Shared contract of the Binding* layouts: inflateBinding inflates the view's content into it,
 * reads its styled attributes and then calls initContent, which pushes the stored values onto the
 * bound views. The other inflate names are the same call, but BindingConstraintLayout's
 * setupBinding, which binds without calling initContent.
 */
interface BindingLayout<VB : ViewBinding> : StyledView, TaggedMarker {

    var layout: VB

    fun initContent()

    fun inflateBinding(factory: (LayoutInflater, ViewGroup) -> VB, spec: StyleableSpec?)

    fun initView(factory: (LayoutInflater, ViewGroup) -> VB, spec: StyleableSpec?) = inflateBinding(factory, spec)

    fun initLayout(factory: (LayoutInflater, ViewGroup) -> VB, spec: StyleableSpec?) = inflateBinding(factory, spec)

    fun inflateLayout(factory: (LayoutInflater, ViewGroup) -> VB, spec: StyleableSpec?) = inflateBinding(factory, spec)

    /**
     * Wraps the pair's id array and reader into a StyleableSpec, passing 0 as its second argument.
     */
    fun inflateLayout(factory: (LayoutInflater, ViewGroup) -> VB, attrs: Pair<IntArray, (TypedArray) -> Unit>) =
        inflateBinding(factory, StyleableSpec(attrs.first, 0, attrs.second))

    fun setupBinding(factory: (LayoutInflater, ViewGroup) -> VB, spec: StyleableSpec?) = inflateBinding(factory, spec)

    fun bindReader(factory: (LayoutInflater, ViewGroup) -> VB, spec: StyleableSpec?) = inflateBinding(factory, spec)

    override fun getTAG(): String = W1.r(this)
}

/**
 * Inflates the binding into the view and hands it to [bind] (which stores it as `layout`), then
 * hands the view's styled attributes (if a spec is given) to the spec's reader, so readers may
 * already touch the bound views.
 */
internal fun <VB : ViewBinding, V> V.bindContent(
    factory: (LayoutInflater, ViewGroup) -> VB,
    spec: StyleableSpec?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    bind: (VB) -> Unit
) where V : ViewGroup, V : StyledView {
    // The view itself is the parent handed to the factory.
    val binding = factory(LayoutInflater.from(context), this)
    bind(binding)
    if (spec != null) {
        // attrs and defStyleAttr come from the view's constructor, so the reader receives values
        // set in XML or by the default style.
        val array = context.obtainStyledAttributes(attrs, spec.attrs, defStyleAttr, spec.defStyleRes)
        try {
            spec.setStyledAttributes(array)
        } finally {
            // Recycled in finally, so the array is released even when the reader throws.
            array.recycle()
        }
    }
}
