/*
 * Action status whose data counts as actual only when the action is allowed, the data is non-empty
 * and its type's expiry window has not passed.
 */
package code.data

data class OptimizationActionStatus(
    val state: ActionState,
    val data: TrashType,
    override val lastUpdateDate: Long = 0,
    val value: OptimizationActionValue? = null
) : StatusData {

    private fun hasData(): Boolean = state == ActionState.ALLOWED && data.isNotEmpty

    override fun hasActualData(): Boolean = hasData() && !isDataExpired

    /**
     * For example, lastUpdateDate 1000 with an expire time of 500 counts as expired from clock
     * time 1500 on, 1500 included.
     */
    override val isDataExpired: Boolean
        get() = System.currentTimeMillis() >= lastUpdateDate + data.type.getDataExpireTime()
}
