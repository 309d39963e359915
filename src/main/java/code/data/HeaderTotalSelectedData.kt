/*
 * A header carries read-only text and a three-way selection state that callers may reassign.
 */
package code.data

interface HeaderTotalSelectedData {
    val text: String

    var selectionState: SelectionState

    /**
     * Three states, so a header can be neither fully selected nor fully unselected.
     */
    enum class SelectionState {
        SELECTED,
        UNSELECTED,
        INDETERMINATE;
    }
}
