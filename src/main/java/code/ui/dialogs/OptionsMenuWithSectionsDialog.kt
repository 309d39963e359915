/*
 * Shows a bottom sheet with up to two titled sections of menu items, each in its own recycler, and
 * routes clicks to the parent listener. onViewCreated binds the first section to the first title
 * and recycler, and every later section to the second slot. The second slot stays hidden unless
 * there are at least two sections. All item titles are also flattened into titles, so a click is
 * resolved by finding the clicked view's title there and passing that flat index to the listener.
 * Switch items toggle in place instead.
 */
package code.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Y
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptionsMenuItemData
import code.data.OptionsMenuItemSection
import code.databinding.DualRecyclerBinding
import code.list.adapter._base.ListAdapterBase
import code.list.adapter.ListenerItemsAdapter.HolderItemsAdapter
import code.list.holder.ModelHolder
import code.list.item.OptionsMenuItem2
import code.list.utils.ListAction
import code.list.view.OptionsMenuItemView
import code.list.view.SwitchItemView
import code.ui.dialogs._base.BaseBottomSheetDialog
import code.utils.extensions.setGone
import code.utils.extensions.setVisible
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class OptionsMenuWithSectionsDialog constructor(
        type: DialogType = DialogType.OPTIONS_MENU_WITH_SECTIONS
) : BaseBottomSheetDialog<TypedItemsDialogListener, DualRecyclerBinding>(type, true), ListAdapterBase.ItemClickListener {

    companion object {
        /**
         * FACTORY only supplies a tag, so sections must be set on an instance before its view is
         * created.
         */
        val FACTORY = SectionsDialogTag()
    }

    class SectionsDialogTag : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }

    /**
     * With null sections both lists stay empty and the second slot stays hidden.
     */
    var sections: List<OptionsMenuItemSection>? = null

    /**
     * Holds the titles of all sections' items in display order, and is only ever appended to. The
     * position of a title in this list is the index passed to the listener.
     */
    val titles = ArrayList<String>()

    override fun onItemClick(action: ListAction, item: Any?, position: Int) {
        Tools.Static.log(W1.r(this) + "action = [" + action.toString() + "], " + "item = [" + item + "], position = [" + position + "]")

        // Check for correct input params
        if (item == null) return

        // Views other than the two known types give an empty name, which indexOf reports as -1
        // unless some item has an empty title.
        val name = when (item) {
            is OptionsMenuItemView  -> item.model?.title
            is SwitchItemView       -> item.model?.title
            else                    -> ""
        }

        // indexOf returns the first match. For sections [A, B] and [C], a click on C gives 2, and
        // a repeated title always maps to its first position.
        val index = titles.indexOf(name)

        // Interesting item click was found
        when {
            action === ListAction.ACTION_RATED_APP -> {
                // A switch is flipped in place without consulting the listener or closing. Other
                // views go to the listener with the flat index and no payload.
                when (item) {
                    is SwitchItemView -> {
                        item.setIsChecked(!item.getIsChecked())
                    }
                    else -> {
                        if (listener?.isHandled(dialogType, index, null) != false) dismiss()
                    }
                }
            }

            // ListAction entry with ordinal 19
            action.ordinal == 19 -> {
                // Under this action every item, switches included, is offered to the listener, and
                // the dialog closes unless it returns false.
                when (item) {
                    else -> {
                        if (listener?.isHandled(dialogType, index, null) != false) dismiss()
                    }
                }
            }

            else -> Tools.Static.logE(W1.r(this), "Unhandled action: $action")
        }
    }

    override fun createBinding(i: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val view = i.inflate(R.layout.dialog_fragment_options_menu_wih_sections, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.divider
        // Views are checked in a fixed order, and missingId is advanced before each lookup so the
        // exception names the first absent view.
        val divider: View? = Y.j(view, R.id.divider)
        if (divider != null) {
            missingId = R.id.recyclerView
            val recyclerView: RecyclerView? = Y.j(view, R.id.recyclerView)
            if (recyclerView != null) {
                missingId = R.id.recyclerViewSecond
                val recyclerViewSecond: RecyclerView? = Y.j(view, R.id.recyclerViewSecond)
                if (recyclerViewSecond != null) {
                    missingId = R.id.svSecond
                    val svSecond: ScrollView? = Y.j(view, R.id.svSecond)
                    if (svSecond != null) {
                        missingId = R.id.titleView
                        val titleView: TextView? = Y.j(view, R.id.titleView)
                        if (titleView != null) {
                            missingId = R.id.titleViewSecond
                            val titleViewSecond: TextView? = Y.j(view, R.id.titleViewSecond)
                            if (titleViewSecond != null) {
                                // The root must be a LinearLayoutCompat, or the cast throws.
                                return DualRecyclerBinding(view as LinearLayoutCompat, divider, recyclerView, recyclerViewSecond, svSecond, titleView, titleViewSecond)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The elvis operator binds before the comparison, so null sections count as zero and only
        // two or more sections show the second slot.
        val isNotSingle = sections?.size?:0 > 1
        var index = 0
        binding.apply {
            divider.isVisible = isNotSingle
            titleViewSecond.isVisible = isNotSingle
            svSecond.isVisible = isNotSingle
            recyclerViewSecond.isVisible = isNotSingle

            sections?.forEach { section ->
                val title = section.title
                val sectionItems = section.itemList
                val textView = if (index == 0) titleView else titleViewSecond
                // A section without a title hides its title view.
                title?.let {
                    textView.text = it
                    textView.setVisible()
                } ?: also {
                    textView.setGone()
                }
                titles.addAll(section.itemList.map { it.title })

                // Any section after the first reuses the second recycler and replaces its adapter,
                // while its titles are still appended above.
                val recycler = if (index == 0) recyclerView else recyclerViewSecond
                val adapter = HolderItemsAdapter<ModelHolder<OptionsMenuItemData>, OptionsMenuItem2>(ArrayList(), this@OptionsMenuWithSectionsDialog)
                recycler.adapter = adapter

                adapter.replaceItems(sectionItems.map { OptionsMenuItem2(it) }.toMutableList())
                // The layout manager is only set while a context is attached.
                if (context != null) {
                    recycler.layoutManager = LinearLayoutManager(context)
                }

                recycler.adapter = adapter
                recycler.setHasFixedSize(true)
                recycler.itemAnimator = DefaultItemAnimator()
                index++
            }
        }
    }

    /**
     * No extra view is supplied to the base sheet.
     */
    override fun getExtraView(): View? = null
}
