package code.utils.interfaces;

import androidx.lifecycle.d0;

/**
 * Provides lifecycle, saved-state and view-model-store objects together with a context provider.
 */
public interface LifecycleOwnerHost {

    /**
     * Returns the lifecycle object.
     */
    androidx.lifecycle.x getLifecycle();

    /**
     * Returns the saved state registry.
     */
    androidx.savedstate.d getSavedStateRegistry();

    /**
     * Returns the view model store.
     */
    d0 getViewModelStore();

    /**
     * Returns the context provider associated with this host.
     */
    HostContext getContextProvider();
}
