/*
 * Exposes the host's base activity lookup as one static call, so Java code can reach it.
 */
package code.ui._base

object ActivityHostUtils {
    /**
     * The host's activity when it is a BaseActivity, else null.
     */
    @JvmStatic
    fun getActivity(host: ActivityHost): BaseActivity<*>? = ActivityHost.DefaultImpls.getBaseActivityOf(host)
}
