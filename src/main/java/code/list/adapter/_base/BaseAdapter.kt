/*
 * Groups a click-listener alias and a wrapper that passes filter text to an adapter's own filter.
 */
package code.list.adapter._base

/**
 * Helpers shared by the list adapters.
 */
object BaseAdapter {
    interface ItemClickListener : ListAdapterBase.ItemClickListener

    /**
     * Filters an adapter's rows by the given text with the adapter's own filter.
     */
    class ItemsFilter(private val adapter: BaseItemsAdapter<*, *>) {
        /**
         * A null constraint is passed on as it is; the adapter's filter decides what it means.
         */
        fun filter(constraint: CharSequence?) {
            adapter.getFilter().filter(constraint)
        }
    }
}
