/*
 * Represents an options menu row whose layout and view depend on whether the model defines a
 * switch. With a null switchDef the row uses the plain menu layout and OptionsMenuItemView;
 * otherwise it uses the switch layout and SwitchItemView, each inflated with its own inflater.
 */
package code.list.item

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptionsMenuItemData
import code.list.holder.BindingHolder
import code.list.holder.ModelHolder
import code.list.item._base.BaseListItem
import code.list.view.OptionsMenuItemInflater
import code.list.view.OptionsMenuItemWithSwitchInflater
import code.list.view.OptionsMenuItemView
import code.list.view.SwitchItemView

class OptionsMenuItem2(model: OptionsMenuItemData) : BaseListItem<OptionsMenuItemData, ModelHolder<OptionsMenuItemData>>(model) {

    /**
     * Computed once from the model at construction, while createHolder reads switchDef again, so
     * both must see the same switchDef for the view type and holder to match.
     */
    val layoutRes =
        if (model.switchDef == null) R.layout.view_options_menu_item else R.layout.view_options_menu_item_with_switch

    override fun getViewType(): Int = layoutRes

    override fun createHolder(context: Context): BindingHolder {
        return if (model.switchDef == null) {
            OptionsMenuItemView(context, null, 0).apply {
                inflateBinding(OptionsMenuItemInflater.INFLATER, null)
            }
        } else {
            SwitchItemView(context, null, 0).apply {
                inflateBinding(OptionsMenuItemWithSwitchInflater.INFLATER, null)
            }
        }
    }
}
