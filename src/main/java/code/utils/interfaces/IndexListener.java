package code.utils.interfaces;

/**
 * Interface for handling index selection.
 *
 * @see TypedDialogOwner
 */
public interface IndexListener extends TypedDialogOwner {
    /**
     * Called when an item is selected by its [index].
     *
     * @param index Selected item index
     */
    void onSelected(int index);
}
