/*
 * Converts an untyped progress value, which must be a Number, to Float and passes it to the
 * callback whatever the kind.
 */
package code.jobs.tasks.cleaner.find

internal class ProgressAdapter(
    private val callback: (Float) -> Unit,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?) {
        val v = (value as Number).toFloat()
        when (kind) {
            0 -> callback(v)
            else -> callback(v)
        }
    }
}
