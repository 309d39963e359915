package dagger.internal;

public final class b {
    private b() {
    }

    // Wraps the provider so that its value is created once and then reused.
    public static <T> javax.inject.Provider<T> a(javax.inject.Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
