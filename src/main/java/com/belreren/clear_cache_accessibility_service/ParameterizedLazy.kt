/*
 * Lazily holds one value built from the first get argument through double-checked locking; the
 * initializer is then cleared, and later gets set the value's handler to their argument when it
 * differs.
 */
package com.belreren.clear_cache_accessibility_service

class ParameterizedLazy<T, A>
    where T : LazyHolder<A> {

    var initializer: ((A) -> T)? = null

    @Volatile
    var value: T? = null

    fun get(arg: A): T {
        val _value = value

        if (_value != null) {
            if (_value.handler != arg) _value.handler = arg
            return _value
        }

        return synchronized(this) {
            val primaryValue = value

            if (primaryValue != null) primaryValue else {
                val initValue = initializer!!(arg)
                value = initValue
                initializer = null
                initValue
            }
        }
    }
}
