/*
 * A static helper for text built piece by piece; g appends the boolean as true or false.
 */
package androidx.appcompat.app;

public final class j {
    private j() {
    }

    // Appends the last field and the closing text of a toString.
    public static String g(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
