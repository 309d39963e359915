package code.list.utils;

public interface ListenerAware<T> {
    void setListener(OnItemActionListener listener);

    OnItemActionListener getListener();

    /**
     * Each view holds one listener. setListener replaces any earlier one, and null is stored as
     * given.
     */
    interface OnItemActionListener {
        void onItemAction(ListAction action, Object object);
    }

}
