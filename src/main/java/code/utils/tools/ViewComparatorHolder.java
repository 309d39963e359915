/*
 * Shares a single ViewTopComparator instance through a static field.
 */
package code.utils.tools;

import code.utils.interfaces.TaggedMarker;

public final class ViewComparatorHolder implements TaggedMarker {
    public static final ViewTopComparator viewComparator = new ViewTopComparator();
}
