/*
 * Serves RecyclerView rows from a list of self-describing items: each item supplies its view type,
 * creates its holder and binds it, with the adapter passing itself in. items is what is shown,
 * while originalItems keeps the last full list so the Filter can narrow items and later restore
 * it. Full replacements notify a whole data-set change, whereas diff updates are queued to one
 * actor that computes each DiffUtil result in turn. View types are learned lazily in
 * getItemViewType and must be seen there before a holder of that type is created.
 */
package code.list.adapter._base

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import code.list.item._base.ItemTypeFactory
import java.util.Collections
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

abstract class BaseItemsAdapter<VH : RecyclerView.ViewHolder, T : ItemTypeFactory<VH>>(list: ArrayList<T>) :
    ListAdapterBase<VH>(), Filterable {
    // Actor that applies diff updates one after another; created on the first diff update
    private var msgChannel: SendChannel<AdapterMarker>? = null
    var items: MutableList<T> = list
    var originalItems: List<T> = list
    // One sample item per view type, used to create view holders
    private val itemsByViewType: HashMap<Int, T> = HashMap()

    /**
     * Handles messages strictly one at a time, so a second diff cannot start until the previous
     * one has been dispatched.
     */
    private fun CoroutineScope.createUpdateActor(): SendChannel<AdapterMarker> = actor {
        for (event in channel) {
            if (event is UpdateDataSetMsg<*>) {
                @Suppress("UNCHECKED_CAST")
                proceedUpdateDataSetMsg(event as UpdateDataSetMsg<T>)
            }
        }
    }

    private suspend fun proceedUpdateDataSetMsg(msg: UpdateDataSetMsg<T>) {
        withContext(Dispatchers.Default) {
            val diff = DiffUtil.calculateDiff(msg.calculator(msg.oldItems, msg.newItems))
            coroutineScope {
                diff.dispatchUpdatesTo(AdapterListUpdateCallback(this@BaseItemsAdapter))
            }
        }
    }

    private suspend fun sentMsg2Actor(msg: AdapterMarker) = coroutineScope {
        // The actor is started in a scope without the caller's Job; as a child it would keep the
        // surrounding coroutineScope waiting forever, since its loop only ends when the channel
        // closes.
        val actor = msgChannel ?: CoroutineScope(coroutineContext.minusKey(Job)).createUpdateActor()
        msgChannel = actor
        actor.send(msg)
    }

    override fun getItemViewType(position: Int): Int {
        // A position equal to the size gets type 0 without reading items, so no index error is
        // raised there.
        if (items.size == position) {
            return 0
        } else {
            val item = items[position]
            // Keeps the first item seen for each type; onCreateViewHolder asks that item to build
            // holders for the type.
            if (!itemsByViewType.containsKey(item.viewType)) {
                itemsByViewType[item.viewType] = item
            }
            return item.viewType
        }
    }

    val itemList: List<T>
        get() = Collections.unmodifiableList(items)

    open fun replaceItems(items: List<T>) {
        this.items = items.toMutableList()
        // A separate copy, so later changes to items through filtering do not reach the full list.
        originalItems = items.toMutableList()

        notifyDataSetChanged()
    }

    open suspend fun updateItemsWithDiff(items: List<T>, diffCallback: (List<T>, List<T>) -> DiffUtil.Callback) {
        // An unmodifiable view of the current list object; because items is then reassigned rather
        // than mutated, oldList still holds the previous rows for the diff.
        val oldList = itemList
        this.items = items.toMutableList()
        originalItems = items.toMutableList()

        // Empty old or new lists skip DiffUtil: for example 0 → 5 rows is a plain insert of 5, 5 →
        // 0 a removal of 5.
        when {
            oldList.isEmpty() -> {
                notifyItemRangeInserted(0, items.size)
            }
            items.isEmpty() -> {
                notifyItemRangeRemoved(0, oldList.size)
            }
            else -> {
                sentMsg2Actor(UpdateDataSetMsg(
                    oldList,
                    items,
                    diffCallback
                ))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Throws if getItemViewType never returned this type for any item.
        return itemsByViewType[viewType]!!.createViewHolder(parent, this)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        items[position].bindViewHolder(this, holder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint counts as empty and yields the full list.
                val s: String = constraint?.toString() ?: ""
                val filteredList: List<T> = when {
                    s.isEmpty() -> {
                        originalItems
                    }
                    else -> {
                        // With no filterPredicate set, any non-empty query matches nothing.
                        originalItems.filter { filterPredicate?.invoke(it, s) ?: false }.toMutableList()
                    }
                }

                return FilterResults().apply { values = filteredList }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                val values = filterResults?.values
                // Only items changes here; originalItems stays whole, so an empty query brings
                // every row back.
                items = if (values == null) ArrayList() else values as MutableList<T>
                notifyDataSetChanged()
            }
        }
    }

    var filterPredicate: ((T, String) -> Boolean)? = null
}
