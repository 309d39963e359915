/*
 * Contract for rows of a tree list: nesting depth, open state and a callback for the expand
 * control.
 */
package code.list.holder

interface ExpandableHolder {
    var level: Int

    var expanded: Boolean

    /**
     * The listener takes no arguments and returns Unit, as Function0 requires.
     */
    var onChangeExpandedClickListener: (() -> Unit)?
}
