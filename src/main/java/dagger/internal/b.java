/*
 * Static-only helper with a private constructor.
 */
package dagger.internal;

public final class b {
    private b() {
    }

    // Wraps the provider so that its value is created once and then reused. The graph's factories
    // yield Object, so the result takes the type of the field it is stored in.
    @SuppressWarnings("unchecked")
    public static <T> javax.inject.Provider<T> a(javax.inject.Provider<?> delegate) {
        // The cast is unchecked, so a wrong T shows up as ClassCastException only where the value
        // is used.
        return (javax.inject.Provider<T>) DoubleCheck.provider(delegate);
    }
}
