package code.utils.interfaces;

import java.util.List;

/**
 * Callback for delivering a list of item names.
 */
public interface ListListener extends ViewContract {

    /**
     * Called with the list of item names.
     */
    void onItems(List<String> items);
}
