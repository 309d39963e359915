/*
 * Shows a bottom-sheet list of option items and reports clicks back to the parent listener. The
 * nested factory converts each OptionsMenuItem to plain data and builds the dialog with its type
 * and payload. It then fills in the title and items and shows the dialog through the parent's
 * transaction. When the view is created, the items are wrapped into list entries and loaded into a
 * recycler adapter that calls back onItemClick. A rated-app click is offered to the listener with
 * its position and the payload, and the dialog closes unless the listener declines it.
 */
package code.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Y
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptionsMenuItem
import code.data.OptionsMenuItemData
import code.databinding.BottomSheetListBinding
import code.list.adapter._base.ListAdapterBase
import code.list.adapter.ListenerItemsAdapter.HolderItemsAdapter
import code.list.holder.ModelHolder
import code.list.item.OptionsMenuItem2
import code.list.utils.ListAction
import code.ui.dialogs._base.BaseDialogFragment
import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class OptionsMenuDialog constructor(
        type: DialogType = DialogType.OPTIONS_MENU,
        val payload: Any? = null
) : BaseDialogFragment<TypedItemsDialogListener, BottomSheetListBinding>(type, true), ListAdapterBase.ItemClickListener {

    companion object {
        /**
         * The companion show delegates to this shared factory.
         */
        val FACTORY = OptionsMenuDialogFactory()

        fun show(
                parent: TypedItemsDialogListener,
                type: DialogType,
                payload: Any?,
                title: String?,
                itemsList: List<OptionsMenuItem>): OptionsMenuDialog? = FACTORY.create(parent, type, payload, title, itemsList)
    }

    class OptionsMenuDialogFactory : TaggedMarker {

        fun create(
                parent: TypedItemsDialogListener,
                type: DialogType,
                payload: Any?,
                title: String?,
                itemsList: List<OptionsMenuItem>): OptionsMenuDialog? {
            // Only the title, icon and switch default of each item are kept.
            val itemsData = itemsList.map { OptionsMenuItemData(it.getTitle(), it.getIcon(), it.switchDef()) }
            Tools.Static.log(W1.r(this))

            // If the parent has no transaction, no dialog is built and null is returned.
            return parent.getTransaction()?.let { transaction ->
                OptionsMenuDialog(type, payload).apply {
                    // A failure while showing is swallowed, the dialog is still returned
                    runCatching {
                        // The title and items are set before showDialog because onViewCreated
                        // reads them and dismisses at once if items is still null.
                        this.title = title
                        this.items = itemsData
                        showDialog(parent, transaction)
                    }
                }
            }
        }

        /**
         * show and showItemsDialog are plain aliases of create.
         */
        fun show(
                parent: TypedItemsDialogListener,
                type: DialogType,
                payload: Any?,
                title: String?,
                itemsList: List<OptionsMenuItem>): OptionsMenuDialog? = create(parent, type, payload, title, itemsList)

        fun showItemsDialog(
                parent: TypedItemsDialogListener,
                type: DialogType,
                payload: Any?,
                title: String?,
                itemsList: List<OptionsMenuItem>): OptionsMenuDialog? = create(parent, type, payload, title, itemsList)

        override fun getTAG(): String = W1.r(this)
    }

    var title: String? = null

    var items: List<OptionsMenuItemData>? = null

    var adapter: HolderItemsAdapter<ModelHolder<OptionsMenuItemData>, OptionsMenuItem2>? = null

    override fun onItemClick(action: ListAction, item: Any?, position: Int) {
        Tools.Static.log(W1.r(this) + ".onItemClick(): action = [" + action.toString() + "], " + "item = [" + item + "], position = [" + position + "]")

        // Check for correct input params
        if (item == null) return

        // Only ACTION_RATED_APP is handled; any other action is just logged as an error.
        when  {
            action === ListAction.ACTION_RATED_APP -> {
                // The dialog closes unless a listener returns false from isHandled, so with no
                // listener it always closes.
                if (listener?.isHandled(dialogType, position, payload) != false) dismiss()
            }

            else -> Tools.Static.logE(W1.r(this), "Unhandled action: $action")
        }// Interesting item click was found
    }

    override fun createBinding(i: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val view = i.inflate(R.layout.dialog_fragment_options_menu, container, false)
        // If the recyclerView lookup returns null, an NPE naming the missing id is thrown. The
        // root is cast to ExpandableBottomSheetDialogLayout, so a different root type throws.
        val recycler: RecyclerView? = Y.j(view, R.id.recyclerView)
        if (recycler == null) {
            val resourceName = view.resources.getResourceName(R.id.recyclerView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return BottomSheetListBinding(view as ExpandableBottomSheetDialogLayout, recycler)
    }

    override val rootLayout get() = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Tools.Static.log(W1.r(this))

        val title = title
        // With no items the dialog dismisses itself and returns before any setup, so onViewReady
        // is not called.
        val items = items ?: run { dismiss(); return }
        binding.apply {
            // A null title falls back to the generic menu string.
            rootView.title = title ?: getString(R.string.menu)

            // The adapter is kept in a field so replaceItems below and later callers reach the same
            // instance the recycler shows.
            val newAdapter = HolderItemsAdapter<ModelHolder<OptionsMenuItemData>, OptionsMenuItem2>(ArrayList(), this@OptionsMenuDialog)
            this@OptionsMenuDialog.adapter = newAdapter

            recycler.apply {
                adapter = newAdapter

                // Each data entry becomes an OptionsMenuItem2, and replaceItems swaps out the
                // empty list the adapter was created with.
                val newItems = items.map { OptionsMenuItem2(it) }.toMutableList()

                this@OptionsMenuDialog.adapter?.replaceItems(newItems)
                // The layout manager is only set while the fragment has a context.
                if (this@OptionsMenuDialog.context != null) {
                    layoutManager = LinearLayoutManager(context)
                }

                adapter = this@OptionsMenuDialog.adapter
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
            }
        }

        // onViewReady runs last, once the list is filled.
        onViewReady()
    }
}
