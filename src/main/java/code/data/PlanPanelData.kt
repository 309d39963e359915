/*
 * Holds the time left and a plan type drawn from four fixed kinds.
 */
package code.data

data class PlanPanelData(var timeLeft: Long, var planType: PlanType) {
    enum class PlanType {
        FREE, MONTH, HALF_YEAR, YEAR
    }

}
