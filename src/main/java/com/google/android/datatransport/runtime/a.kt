/*
 * Bundles small checks keyed by the integer b: a minimum argument count, a per-case value
 * validator, and a factory method that delegates to FirebaseSessionsRegistrar.a. The companion
 * adds helpers that freeze a copy of a map and pass a prefixed message on to sI.f.
 */
package com.google.android.datatransport.runtime

import com.google.android.gms.internal.ads.sI
import com.google.firebase.components.e
import com.google.firebase.components.x
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.yandex.div.internal.parser.g
import com.yandex.div.internal.parser.n

import java.util.Collections
import java.util.HashMap

class a(@JvmField val b: Int) : e, n, g {
    override fun isValid(list: List<Any?>): Boolean {
            when (this.b) {
                // These cases accept one or more elements; every other b needs at least two, so an
                // empty list fails for every b.
                5, 9, 14, 15, 16, 17 -> return list.size >= 1
                else -> return list.size >= 2
            }

    }

    override fun f(container: x): Any {
        return FirebaseSessionsRegistrar.a(container)
    }
	
	
        override fun d(value: Any?): Boolean {
            // Each branch casts value to the type its case expects, so a value of any other type
            // throws ClassCastException instead of returning false.
            when (this.b) {
                4 -> {
                    return (value as String).isNotEmpty()
                }
                7, 21, 27 -> {
                    val d = value as Double
                    // Both ends are inclusive: 0.0 and 1.0 pass, 1.01 fails, and NaN fails both
                    // comparisons.
                    return d >= 0.0 && d <= 1.0
                }
                12 -> {
                    return (value as String).length >= 1
                }
                22, 24 -> {
                    return (value as Double) >= 0.0
                }

                else -> {
                    return (value as Long) >= 0L
                }
            }
        }

    companion object {
        @JvmStatic
        fun a(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
            // The map is copied first, so later changes to the caller's map do not show through
            // the returned read-only view.
            return Collections.unmodifiableMap(HashMap(map))
        }

        @JvmStatic
        fun b(value: String?, prefix: String, target: String) {
            // A null value is concatenated as the text null.
            sI.f(target, prefix + value)
        }
    }
	
}
