package code.list.view.backgroud

/**
 * The row background decoration of the list screens.
 */
typealias BackgroundDecoration = BackgroundItemDecoration
