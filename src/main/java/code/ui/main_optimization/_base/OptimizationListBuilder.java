/*
 * Builds the list items for an optimization screen from typed arguments and can hide the selection
 * controls.
 */
package code.ui.main_optimization._base;

import java.util.ArrayList;

public interface OptimizationListBuilder<T> {
    ArrayList<?> createItems(T args, boolean hideSelections);
}
