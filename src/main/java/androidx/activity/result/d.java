/*
 * Holds only a static helper, and the private constructor keeps the class from being instantiated.
 */
package androidx.activity.result;

public final class d {
    private d() {
    }

    // Starts a builder with the prefix, the value and the suffix, for more to be appended.
    public static StringBuilder h(String prefix, String value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
