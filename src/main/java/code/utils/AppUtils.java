/*
 * Final class that declares no members and therefore holds no behavior.
 */
package code.utils;

public final class AppUtils {
}
