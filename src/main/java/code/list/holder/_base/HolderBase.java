/*
 * Abstract RecyclerView.ViewHolder that only passes the item view to the superclass.
 */
package code.list.holder._base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HolderBase extends RecyclerView.ViewHolder {
    public HolderBase(View view) {
        super(view);
    }
}
