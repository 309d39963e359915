/*
 * An empty final class that declares no fields, methods or constructors.
 */
package code.di;

public final class Placeholder {
}
