/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package code.list.item;

public interface SelectableMarker {
}
