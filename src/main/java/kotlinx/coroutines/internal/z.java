/*
 * Static-only wrappers for the library's thread-context update and restore, meant to be used as a
 * pair.
 */
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

public final class z {
    private z() {
    }

    // Applies the context's thread-context elements to the current thread; returns the old state.
    public static Object c(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    /**
     * oldState must be the value c returned for this context.
     */
    public static void a(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
