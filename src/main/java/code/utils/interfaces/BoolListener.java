package code.utils.interfaces;

/**
 * Interface for toggling boolean states.
 *
 * @see TypedDialogOwner
 */
public interface BoolListener extends TypedDialogOwner {
    /**
     * Called when the state changes.
     *
     * @param state New state (true/false)
     */
    void onToggle(boolean state);
}
