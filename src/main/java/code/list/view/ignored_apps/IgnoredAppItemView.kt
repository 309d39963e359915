package code.list.view.ignored_apps

/**
 * The row of the ignored apps list, named as its icon helper names it.
 */
typealias IgnoredAppItemView = IgnoredAppView
