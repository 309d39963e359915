/*
 * Zero-argument function object that returns the boxed Int 1 on every call.
 */
package code.utils

object OneProvider : Function0<Any>{
    override fun invoke(): Any {
        return 1
    }
}
