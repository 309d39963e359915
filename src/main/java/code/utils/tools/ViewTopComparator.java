/*
 * Sorts views by top edge in ascending order; tops of 10 and 40 give -30, so the first view comes
 * first.
 */
package code.utils.tools;

import android.view.View;

import java.util.Comparator;

public final class ViewTopComparator implements Comparator<View> {
    @Override
    public int compare(View o1, View o2) {
        return o1.getTop() - o2.getTop();
    }
}
