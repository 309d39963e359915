/*
 * Contract for an object that exposes a coroutine scope plus an onDestroy hook.
 */
package code.jobs.services;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeOwner {
    CoroutineScope getScope();

    void onDestroy();
}
