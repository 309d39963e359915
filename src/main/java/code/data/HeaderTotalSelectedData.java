package code.data;

import androidx.room.p;

import kotlin.enums.EnumEntries;

public interface HeaderTotalSelectedData {
    String getText();

    SelectionState getSelectionState();

    void setSelectionState(SelectionState selectionState);

    /**
     * Three states, so a header can be neither fully selected nor fully unselected.
     */
    public enum SelectionState {
        SELECTED,
        UNSELECTED,
        INDETERMINATE;

        private static final EnumEntries $ENTRIES = p.n(values());

        public static EnumEntries<SelectionState> getEntries() {
            return $ENTRIES;
        }
    }
}
