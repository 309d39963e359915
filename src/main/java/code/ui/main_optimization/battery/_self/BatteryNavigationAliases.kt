package code.ui.main_optimization.battery._self

// The battery screen's direction to the battery status control screen.
typealias BatteryFragmentAction = ActionBatteryFragmentToBatteryStatusControlFragment
