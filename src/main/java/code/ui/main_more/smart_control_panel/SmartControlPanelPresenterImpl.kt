package code.ui.main_more.smart_control_panel

/**
 * The smart control panel presenter, as the screen names it.
 */
typealias SmartControlPanelPresenterImpl = SmartControlPanelPresenter2
