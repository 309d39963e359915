/*
 * Static string helpers. j concatenates three strings at once. k appends a long between prefix and
 * suffix, and suffix comes second: k("id=", ";", 5) gives a builder holding id=5;.
 */
package androidx.appcompat.graphics.drawable;

public final class b {
    private b() {
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }

    // Starts a builder with the prefix, the value and the suffix, for more to be appended.
    public static StringBuilder k(String prefix, String suffix, long value) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
