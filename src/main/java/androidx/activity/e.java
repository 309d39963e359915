/*
 * String-building helpers with no instances: l joins three strings at once, and n ends a builder
 * started elsewhere and returns its text.
 */
package androidx.activity;

public final class e {
    private e() {
    }

    public static String l(String first, String second, String third) {
        return first + second + third;
    }

    // Appends the last value and the closing text of a message.
    public static String n(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
