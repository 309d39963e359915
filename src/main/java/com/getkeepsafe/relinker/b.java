/*
 * An unchecked exception that keeps the message and cause it is given.
 */
package com.getkeepsafe.relinker;

// Thrown when the handler for an element that was never delivered fails.
public final class b extends RuntimeException {
    public b(String message, Throwable cause) {
        super(message, cause);
    }
}
