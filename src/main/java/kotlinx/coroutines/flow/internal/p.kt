/*
 * Compare with it by identity: a fresh Any equals only itself.
 */
package kotlinx.coroutines.flow.internal

object p {
    // Marks "no value yet", so that a null element can be told apart from no element.
    @JvmField
    val a = Any()
}
