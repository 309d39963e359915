/*
 * Computes the tag from the runtime class on each access rather than storing it; tag simply
 * returns TAG.
 */
package com.belreren.vpnlib.utils.interfaces

/**
 * Supplies a log tag: the simple name of the declaring class (so a companion or a nested tag class
 * logs under its outer class), or of the class itself.
 */
interface TagProvider {
    val TAG: String
        get() = resolveTag(this)

    val tag: String
        get() = TAG

    companion object {
        /**
         * For example, Foo's companion resolves to Foo, and a top-level class resolves to its own
         * name.
         */
        fun resolveTag(obj: Any): String {
            val clazz = obj.javaClass
            return clazz.declaringClass?.simpleName ?: clazz.simpleName
        }
    }
}
