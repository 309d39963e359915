package code.utils.interfaces;

import androidx.lifecycle.ViewModelStore;

/**
 * Provides lifecycle, saved-state and view-model-store objects together with a context provider.
 */
public interface LifecycleOwnerHost extends androidx.lifecycle.LifecycleOwner, androidx.lifecycle.ViewModelStoreOwner,
        androidx.savedstate.SavedStateRegistryOwner {

    /**
     * Returns the lifecycle object.
     */
    androidx.lifecycle.Lifecycle getLifecycle();

    /**
     * Returns the saved state registry.
     */
    androidx.savedstate.SavedStateRegistry getSavedStateRegistry();

    /**
     * Returns the view model store.
     */
    ViewModelStore getViewModelStore();

    /**
     * Returns the context provider associated with this host.
     */
    HostContext getContextProvider();
}
