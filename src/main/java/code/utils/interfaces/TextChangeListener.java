package code.utils.interfaces;

/**
 * Interface for handling title and subtitle changes.
 *
 * @see TypedDialogOwner
 */
public interface TextChangeListener extends TypedDialogOwner {
    /**
     * Called when the title is changed.
     *
     * @param text New title
     */
    void onTitleChanged(String text);

    /**
     * Called when the subtitle is changed.
     *
     * @param text New subtitle
     */
    void onSubtitleChanged(String text);
}
