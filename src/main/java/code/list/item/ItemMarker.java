/*
 * Empty abstract class; it declares no members or behavior.
 */
package code.list.item;

public abstract class ItemMarker {
}
