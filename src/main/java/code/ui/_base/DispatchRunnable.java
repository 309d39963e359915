/*
 * Runnable with two modes chosen by its constructor. Mode 0 moves the owner fragment's pager to
 * page 1. Mode 1 walks a set of mH holders, skipping those whose d flag is set, and for each
 * remaining holder passes the position to b, sets c and hands a to the SG owner.
 */
package code.ui._base;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.SG;
import com.google.android.gms.internal.ads.mH;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchRunnable implements Runnable {
    /**
     * Set to 0 by the ViewPager2 constructor and to 1 by the set constructor; any value other than
     * 0 takes the set branch.
     */
    public final int mode;
    public final Object owner;
    public final Object target;
    public final int position;

    public DispatchRunnable(ViewPager2 viewPager2Follicular, BaseBindingFragment owner) {
        this.mode = 0;
        this.target = viewPager2Follicular;
        this.owner = owner;
        this.position = 1;
    }

    public DispatchRunnable(CopyOnWriteArraySet iterable, int position, SG omReclaim) {
        this.mode = 1;
        this.target = iterable;
        this.position = position;
        this.owner = omReclaim;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ((BaseBindingFragment) owner).getViewPager().setCurrentItem(position);
                break;
            }
            default: {
                Iterator iterator;
                // A CopyOnWriteArraySet iterator walks a snapshot, so the set can change during
                // the loop without a ConcurrentModificationException.
                iterator = ((CopyOnWriteArraySet) target).iterator();
                while (iterator.hasNext()) {
                    mH listenerHolder = (mH) iterator.next();
                    if (listenerHolder.d) {
                        continue;
                    }
                    int n = position;
                    // With -1 nothing is passed to b, but c is still set and the owner is still
                    // called.
                    if (n != -1) {
                        listenerHolder.b.a(n);
                    }
                    listenerHolder.c = true;
                    Object listener = listenerHolder.a;

                    ((SG) owner).a(listener);
                }
                break;
            }
        }
    }
}
