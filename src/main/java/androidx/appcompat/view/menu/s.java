/*
 * Static helpers for generated hashCode and toString code; none of them keeps state.
 */
package androidx.appcompat.view.menu;

public final class s {
    private s() {
    }

    // One step of a data class hashCode: adds the flag's hash, then multiplies by the factor.
    public static int e(int hash, int factor, boolean value) {
        // With hash 0, factor 31 and true: (0 + 1231) * 31 = 38161, because Boolean.hashCode gives
        // 1231 for true and 1237 for false.
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static StringBuilder k(String prefix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        return builder;
    }

    /**
     * The int comes first, then prefix and suffix: j(3, "n=", ",") holds n=3,.
     */
    public static StringBuilder j(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
