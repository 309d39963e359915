package code.view_model

// Kind 0 forwards a progress value as Float, any other kind forwards a Pair
class CallbackAdapter(
    private val kind: Int,
    private val callback: Function1<*, Unit>?
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Any Number is accepted, so an Int progress also reaches the callback as a Float.
                val f = (p1 as Number).toFloat()
                (callback as (Float) -> Unit).invoke(f)
            }
            else -> {
                // A non-Pair argument throws ClassCastException, and a null callback is skipped.
                val pair = p1 as Pair<*, *>
                (callback as ((Pair<*, *>) -> Unit)?)?.invoke(pair)
            }
        }
    }
}
