/*
 * Describes one RecyclerView row type: its view type id, how to create its holder, and how to bind
 * it at an adapter position.
 */
package code.list.item._base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import code.list.adapter._base.BaseItemsAdapter;

/**
 * Сам разруливает все view holder-ы в ресайклере
 */
public interface ItemTypeFactory<T extends RecyclerView.ViewHolder> {
    int getViewType();
    T createViewHolder(ViewGroup parent, BaseItemsAdapter<?, ?> adapter);
    void bindViewHolder(BaseItemsAdapter<?, ?> adapter, T holder, int position);
}
