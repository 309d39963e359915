/*
 * One constant per plan-panel text; each matches the description below in the same order.
 */
package code.ui.main_vpn._self

/**
 * Text of the plan panel in the VPN toolbar, by position: no plan, a paid plan's time left
 * (tapping it opens the tariffs), and a free session's time left (with the extend button).
 */
enum class NavigationMessageType {
    /**
     * Three constants, so the plan panel has exactly three texts to choose from.
     */
    FREE_PLAN, PLAN_TIME_LEFT, FREE_TIME_LEFT
}
