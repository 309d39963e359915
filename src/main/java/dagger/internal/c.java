/*
 * An empty subinterface: it adds nothing to Factory but its name.
 */
package dagger.internal;

public interface c<T> extends Factory<T> {
}
