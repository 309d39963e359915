/*
 * Contract for row views that hold one action listener and a nullable model; actions leave the
 * view without a position, which BindingViewHolder adds.
 */
package code.list.utils

interface ListenerAware<T> {
    var listener: OnItemActionListener?

    var model: T?

    /**
     * Each view holds one listener. setListener replaces any earlier one, and null is stored as
     * given.
     */
    interface OnItemActionListener {
        fun onItemAction(action: ListAction, `object`: Any?)
    }

}
