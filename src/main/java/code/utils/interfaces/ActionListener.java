package code.utils.interfaces;

/**
 * Interface for handling an action.
 *
 * @see TypedDialogOwner
 */
public interface ActionListener extends TypedDialogOwner {
    /**
     * Called when the action is triggered; takes no arguments.
     */
    void onAction();
}
