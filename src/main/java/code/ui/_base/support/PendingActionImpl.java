/*
 * Stores at most one pending action in a field, so setting a new one replaces any earlier one.
 */
package code.ui._base.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Реализация [PendingAction] через поле.
 */
public final class PendingActionImpl implements PendingAction {
    public Function0<Unit> pendingAction;

    @Override
    public final void setPendingAction(Function0<Unit> action) {
        pendingAction = action;
    }

    @Override
    public final void runPendingAction() {
        Function0<Unit> action = pendingAction;
        // Cleared before invoking, so the action runs once even if it throws, and a new action
        // stored while it runs is kept.
        pendingAction = null;
        if (action != null) action.invoke();
    }

    @Override
    public final void clearPendingAction() {
        pendingAction = null;
    }
}
