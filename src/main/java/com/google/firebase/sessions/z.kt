/*
 * Holds the paused state of a suspending call on a SessionFirelogPublisherImpl. On resume it
 * stores the result, flags the label and calls SessionFirelogPublisherImpl.b again with itself, so
 * i, j and l carry state between entries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.google.firebase.sessions

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/** Continuation of the suspending `shouldLogSession` call of [SessionFirelogPublisherImpl]. */
@DebugMetadata(
    className = "com.google.firebase.sessions.SessionFirelogPublisherImpl",
    sourceFile = "SessionFirelogPublisher.kt",
    lineNumbers = [94],
    methodName = "shouldLogSession",
)
class z(
    @JvmField val k: SessionFirelogPublisherImpl,
    completion: Continuation<in z>,
) : ContinuationImpl(completion as Continuation<Any?>) {
    @JvmField var i: SessionFirelogPublisherImpl? = null
    @JvmField var j: Any? = null
    @JvmField var l: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Saves the resumed value so the re-entered call can read it from j.
        j = result.value
        // Sign bit marks that the call is being resumed.
        l = l or Int.MIN_VALUE
        // Passing this continuation back lets the re-entered call see the stored label and result.
        return SessionFirelogPublisherImpl.b(k, this)
    }
}
