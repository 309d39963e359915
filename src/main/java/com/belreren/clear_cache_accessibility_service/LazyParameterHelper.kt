/*
 * Wraps one ParameterizedLazy whose initializer is fixed at construction, so subclasses, such as
 * companions, expose getInstance and instance.
 */
package com.belreren.clear_cache_accessibility_service

/**
 * Keeps one T, made from the first argument given; each later getInstance hands the new argument
 * to it as its handler (see ParameterizedLazy).
 */
open class LazyParameterHelper<T : LazyHolder<A>, A>(initializer: (A) -> T) {

    /**
     * The initializer is set before any get, so the very first getInstance can build the value.
     */
    private val lazy = ParameterizedLazy<T, A>().also { it.initializer = initializer }

    fun getInstance(arg: A): T = lazy.get(arg)

    /** The instance made so far, or null. */
    val instance: T?
        get() = lazy.value
}
