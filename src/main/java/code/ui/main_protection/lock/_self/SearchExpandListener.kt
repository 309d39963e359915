package code.ui.main_protection.lock._self

/** The search item's expand listener of the lock list. */
typealias SearchExpandListener = SearchActionListener
