/*
 * Declares how to store one deferred no-argument action, run it later, or drop it without running
 * it.
 */
package code.ui._base.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Контракт для отложенного выполнения действия.
 */
public interface PendingAction {

    void setPendingAction(Function0<Unit> action);

    void runPendingAction();

    void clearPendingAction();
}
