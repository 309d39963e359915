/*
 * Aliases only: each name is the very same type as the action it stands for.
 */
package code.ui.main_more._self

// The more screen's directions to the settings and smart control panel screens.
typealias SettingsNavAction = ActionMoreFragmentToSettingsFragment
typealias SmartControlPanelNavAction = ActionMoreFragmentToSmartControlPanelFragment
