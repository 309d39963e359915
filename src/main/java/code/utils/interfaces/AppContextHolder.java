package code.utils.interfaces;

import android.content.Context;

import code.utils.AppState;

/**
 * Global context holder that provides the application context.
 *
 * @see HostContext
 * @see ActivityHolder
 */
public final class AppContextHolder implements HostContext {

    /**
     * Singleton instance of AppContextHolder.
     */
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    /** @return Application context. */
    @Override
    public final Context getContext() {
        // Always returns the application object from AppState, independent of any Activity.
        return AppState.AppProvider.INSTANCE.getApp();
    }
}
