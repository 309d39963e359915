/*
 * Member-free SelectableMarker, so instances differ only by identity.
 */
package code.data;

import code.list.item.SelectableMarker;

public final class OptimizationBottomDummy implements SelectableMarker {
}
