package code.utils.interfaces;

import android.content.Context;

/**
 * Interface providing a context.
 *
 * <p>Implemented by context providers:</p>
 * - [ActivityHolder] — provides Activity context.
 * - [AppContextHolder] — provides application context.
 *
 * @see Pool
 */
public interface HostContext {
    /**
     * Returns the context (Activity or Application).
     *
     * @return `Context` or null if unavailable
     */
    Context getContext();
}
