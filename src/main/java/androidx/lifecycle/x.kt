/*
 * A type alias, so x and LifecycleOwner are one type wherever either name is used.
 */
package androidx.lifecycle

typealias x = LifecycleOwner
