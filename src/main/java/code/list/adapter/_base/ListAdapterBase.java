/*
 * Base RecyclerView adapter that implements getTAG once, as a final method, for all subclasses,
 * and nests the interfaces for item clicks and for exposing a click listener.
 */
package code.list.adapter._base;

import androidx.recyclerview.widget.RecyclerView;

import code.list.utils.ListAction;
import code.utils.interfaces.TaggedMarker;

import com.google.android.gms.internal.measurement.W1;

public abstract class ListAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements TaggedMarker {

    @Override
    public final String getTAG() {
        return W1.r(this);
    }

    public interface ItemClickListener {
        public abstract void onItemClick(ListAction listAction, Object obj, int position);
    }

    public interface ListenerProvider {
        public abstract ItemClickListener getListener();
    }
}
