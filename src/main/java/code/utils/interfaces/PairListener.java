package code.utils.interfaces;

/**
 * Callback for delivering a pair of strings (e.g. title and subtitle).
 */
public interface PairListener extends ViewContract {

    /**
     * Receives both strings in one call, the title first and then the subtitle.
     */
    void onResult(String title, String subtitle);
}
