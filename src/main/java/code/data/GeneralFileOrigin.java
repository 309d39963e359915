/*
 * Contract for a file source that can report whether it exists.
 */
package code.data;

public interface GeneralFileOrigin {
    boolean exists();
}
