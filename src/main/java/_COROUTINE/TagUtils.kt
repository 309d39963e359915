/*
 * Gives Java code a static way to get the tag, through JvmStatic on the object's function.
 */
package _COROUTINE

object TagUtils {
    // The log tag of an object: the simple name of its class.
    @JvmStatic
    fun getClassTag(obj: Any): String = obj.javaClass.simpleName
}
