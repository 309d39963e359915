/*
 * Final class in the extensions package that declares no members.
 */
package code.utils.extensions;

public final class ContextExtensions {
}
