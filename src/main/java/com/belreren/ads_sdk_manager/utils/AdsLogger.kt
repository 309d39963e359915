/*
 * Wraps android.util.Log behind a global enabled switch. Each level method returns at once when
 * enabled is false. Otherwise it logs the first chunk of a long message and recurses on the rest,
 * so no single call exceeds LOG_MESSAGE_LIMIT characters. A null message is replaced by a fixed
 * notice, logged as an error under the logger's own tag. Failures inside logging are swallowed,
 * except in logWarning and logErrorWithThrowable, which report them.
 */
package com.belreren.ads_sdk_manager.utils

import android.util.Log

internal object AdsLogger {
    /**
     * Used for the logger's own notices, such as null-message reports, instead of the caller's
     * tag.
     */
    private val TAG = AdsLogger::class.java.simpleName
    var enabled = true // by default - on!

    /**
     * Shorthand that forwards to logErrorWithThrowable so the throwable is attached.
     */
    fun logError(tag: String, message: String?, tr: Throwable?) = logErrorWithThrowable(tag, message, tr)
    /**
     * Example: a 4500-character message is logged as three calls of 2000, 2000 and 500 characters
     * under the same tag.
     */
    private const val LOG_MESSAGE_LIMIT = 2000

    fun logInfo(
        tag: String,
        message: String?,
    ) {
        if (!enabled) return

        try {
            if (message != null) {
                if (message.length > LOG_MESSAGE_LIMIT) {
                    Log.i(tag, message.substring(0, LOG_MESSAGE_LIMIT))
                    logInfo(tag, message.substring(LOG_MESSAGE_LIMIT))
                } else {
                    Log.i(tag, message)
                }
            } else {
                Log.e(TAG, "Method log(null, null)")
            }
        } catch (th: Throwable) {
            // ignore
        }
    }

    fun logDebug(
        tag: String,
        message: String?,
    ) {
        if (!enabled) return

        try {
            if (message != null) {
                if (message.length > LOG_MESSAGE_LIMIT) {
                    Log.d(tag, message.substring(0, LOG_MESSAGE_LIMIT))
                    logDebug(tag, message.substring(LOG_MESSAGE_LIMIT))
                } else {
                    Log.d(tag, message)
                }
            } else {
                Log.e(TAG, "Method log(null, null)")
            }
        } catch (th: Throwable) {
            // ignore
        }
    }

    fun logError(
        tag: String,
        message: String?,
    ) {
        if (!enabled) return
        // These copies let the null branch swap in the logger's tag and notice text, so the single
        // Log.e call at the end serves both paths.
        var mutableTag = tag
        var mutableMessage = message

        try {
            if (mutableMessage != null) {
                if (mutableMessage.length > LOG_MESSAGE_LIMIT) {
                    Log.e(mutableTag, mutableMessage.substring(0, LOG_MESSAGE_LIMIT))
                    logError(mutableTag, mutableMessage.substring(LOG_MESSAGE_LIMIT))
                    // Returns here so the whole message is not logged again by the final Log.e
                    // after its chunks.
                    return
                }
            } else {
                mutableTag = TAG
                mutableMessage = "Method log(null, null)"
            }
            Log.e(mutableTag, mutableMessage)
        } catch (th: Throwable) {
            // ignore
        }
    }

    fun logWarning(
        tag: String,
        message: String?,
    ) {
        if (!enabled) return

        try {
            if (message != null) {
                if (message.length > LOG_MESSAGE_LIMIT) {
                    Log.w(tag, message.substring(0, LOG_MESSAGE_LIMIT))
                    logWarning(tag, message.substring(LOG_MESSAGE_LIMIT))
                } else {
                    Log.w(tag, message)
                }
            } else {
                Log.e(TAG, "Method log(null, null)")
            }
        } catch (th: Throwable) {
            // This method reports its own failure, while the info, debug and error methods ignore
            // theirs.
            Log.e(TAG, "Method logE() crash!", th)
        }
    }

    fun logErrorWithThrowable(
        tag: String,
        message: String?,
        tr: Throwable?
    ) {
        if (!enabled) return

        try {
            if (message != null) {
                if (message.length > LOG_MESSAGE_LIMIT) {
                    Log.e(tag, message.substring(0, LOG_MESSAGE_LIMIT))
                    // For a message over the limit, tr is not attached to any chunk; the remainder
                    // goes to logError, which takes no throwable.
                    logError(tag, message.substring(LOG_MESSAGE_LIMIT))
                } else {
                    Log.e(tag, message, tr)
                }
            } else {
                Log.e(TAG, "Method logE(null, null, null)")
            }
        } catch (th: Throwable) {
            Log.e(TAG, "Method logE() crash!", th)
        }
    }
}
