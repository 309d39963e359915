/*
 * Resolves a screen host to its BaseActivity, or to null when ActivityHostUtils finds none.
 */
package code.ui._base

/**
 * The activity whose store keeps the view models a screen shares with the other screens.
 */
object ViewModelOwner {
    @JvmStatic
    fun of(host: ActivityHost): BaseActivity<*>? = ActivityHostUtils.getActivity(host)
}
