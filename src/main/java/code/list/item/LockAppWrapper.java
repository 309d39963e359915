/*
 * Mutable holder for one LockAppItem; the field starts null until assigned.
 */
package code.list.item;

import code.data.LockAppItem;

public final class LockAppWrapper {
    public LockAppItem item;
}
