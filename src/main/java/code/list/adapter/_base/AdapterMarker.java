/*
 * Empty abstract class; it declares no members or behavior.
 */
package code.list.adapter._base;

public abstract class AdapterMarker {
}
