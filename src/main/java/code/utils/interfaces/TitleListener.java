package code.utils.interfaces;

/**
 * Interface for title updates.
 */
public interface TitleListener extends TypedDialogOwner, LifecycleOwnerHost {

    /**
     * Called with the new title to show.
     */
    void setTitle(String title);
}
