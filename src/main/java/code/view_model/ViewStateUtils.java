/*
 * Clears a view model's pending open action once a callback accepts it; a null view model is
 * ignored.
 */
package code.view_model;

import kotlin.jvm.functions.Function1;

public final class ViewStateUtils {
    public static final void resetIfMatches(OpenActionViewModel viewModel, Function1<? super OpenActionViewModel.OpenAction, Boolean> openAction) {
        if (viewModel != null) {
            OpenActionViewModel.OpenAction it = viewModel.openAction;
            if (it == null) {
                // With nothing pending, the callback still runs with NoOpenAction.INSTANCE, and
                // its answer is ignored.
                openAction.invoke(OpenActionViewModel.NoOpenAction.INSTANCE);
            } else if (openAction.invoke(it).booleanValue() && it.equals(viewModel.openAction)) {
                viewModel.openAction = null;
            }
        }
    }
}
