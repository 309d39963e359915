/*
 * A row for one ignored app. It copies the package name from its model when constructed, uses the
 * ignored-app layout id as its view type, and builds an IgnoredAppView with its binding inflated.
 */
package code.list.item

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.list.holder.BindingHolder
import code.list.view.ignored_apps.IgnoredAppItemInflater
import code.list.view.ignored_apps.IgnoredAppView

class IgnoredAppsListItem(model: IgnoredAppsListItemModel) : IgnoredAppsBaseItem(model) {
    val packageName: String = model.packageName

    override fun getViewType(): Int {
        return R.layout.view_ignored_app_item
    }

    override fun createHolder(context: Context): BindingHolder {
        return IgnoredAppView(context, null, 0)
            .apply { inflateBinding(IgnoredAppItemInflater.INFLATER, null) }
    }
}
