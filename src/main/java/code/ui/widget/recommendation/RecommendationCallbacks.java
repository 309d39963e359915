package code.ui.widget.recommendation;

/**
 * Callback interface for recommendation widget actions.
 */
public interface RecommendationCallbacks {
    /**
     * None of these callbacks take arguments, so an implementor must track for itself which item
     * or state each event refers to.
     */
    void onSwipeLeft();
    void onSwipeRight();
    void onDismiss();
    void onExpand();
    void onAttach();
    void onDetach();
    void onRefresh();
    void onReset();
}
