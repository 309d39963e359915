/*
 * Marker subtype of BindingHolder used as a holder type argument; adds nothing.
 */
package code.list.item;

import code.list.holder.BindingHolder;

public interface InfoListItem extends BindingHolder {
}
