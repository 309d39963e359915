package code.list.item

/**
 * Row of a hidden (ignored) apps list.
 */
abstract class IgnoredAppsBaseItem(model: IgnoredAppsListItemModel) : AbstractListItem<IgnoredAppsListItemModel>(model)
