/*
 * Base item decoration owning an insertion-ordered, duplicate-free set of listeners for
 * subclasses.
 */
package code.list.view.backgroud;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

public abstract class BackgroundItemDecoration extends RecyclerView.ItemDecoration {
    public final LinkedHashSet listeners = new LinkedHashSet<>();
}
