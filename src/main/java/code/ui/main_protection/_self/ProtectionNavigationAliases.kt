package code.ui.main_protection._self

// The protection screen's direction to the antivirus results (protection detail) screen.
typealias ActionToAntivirusResultsFragment = ActionProtectionToProtectionDetailFragment
