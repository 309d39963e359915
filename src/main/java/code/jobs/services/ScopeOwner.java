package code.jobs.services;

import kotlinx.coroutines.G;

/**
 * Exposes a scope together with an onDestroy hook.
 */
public interface ScopeOwner {
    G getScope();

    void onDestroy();
}
