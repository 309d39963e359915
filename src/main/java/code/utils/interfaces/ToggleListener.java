package code.utils.interfaces;

/**
 * Interface for showing and hiding content.
 *
 * @see TypedDialogOwner
 */
public interface ToggleListener extends TypedDialogOwner {
    /**
     * Called to show content.
     */
    void onShow();

    /**
     * Called to hide content.
     */
    void onHide();
}
