/*
 * A bare mutable holder: b has no type check and stays null until it is set.
 */
package androidx.appcompat.app;

// Parameters of an acknowledge call: b is the purchase token.
public final class k {
    public Object b;
}
