/*
 * Feeds a Carousel from the items list: count reports its size, populate hands the model at an
 * index to views that are ModelBoundView, and onNewItem passes the item at the carousel's new
 * index to selectedItem.
 */
package code.list.adapter;

import android.view.View;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.lifecycle.D;
import androidx.viewbinding.ViewBinding;

import code.list.view._base.ModelBoundView;
import code.utils.interfaces.TaggedMarker;
import code.utils.tools.Tools;

import com.google.android.gms.internal.measurement.W1;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CarouselAdapter<T, VB extends ViewBinding, V extends ModelBoundView<T, VB>>

        implements Carousel.Adapter, TaggedMarker {

    /**
     * Backing list read by count, populate and onNewItem; callers fill it directly, and null
     * entries are tolerated by both populate and onNewItem.
     */
    public final ArrayList<T> items = new ArrayList<>();
    public final D<T> selectedItem = new D<>();

    @Override
    public final void onNewItem(int index) {

        // An index outside items throws IndexOutOfBoundsException; a null entry returns early and
        // selectedItem is not updated.
        Object item = this.items.get(index);

        if (item == null) {
            return;
        }

        // Evaluated for their side effects only.
        Tools.Static.getClass();
        W1.r(this);
        item.toString();

        this.selectedItem.i((T) item);
    }

    @Override
    public final void populate(View view, int index) {
        ModelBoundView modelBoundView;

        // Views of any other type are left untouched.
        if (view instanceof ModelBoundView) {
            modelBoundView = (ModelBoundView) view;
        } else {
            modelBoundView = null;
        }
        if (modelBoundView != null) {
            // getOrNull yields null for an index outside items, so the view then receives a null
            // model instead of an exception.
            modelBoundView.setModel(CollectionsKt.getOrNull(this.items, index));
        }
    }

    @Override
    public final int count() {
        return this.items.size();
    }

    @Override
    public final String getTAG() {
        return W1.r(this);
    }
}
