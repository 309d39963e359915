/*
 * Groups unrelated static helpers with a small class a, whose b selects the value z_3 returns and
 * which also acts as an ObjectConstructor. The helpers cover byte-range comparison, bounds checks,
 * duration conversion, coroutine continuations, a Deferred-to-ListenableFuture bridge, collecting
 * undelivered-element errors, restoring zip entry attributes, URI checks, event counters in
 * AppSettings, finding a lifecycle owner up the view tree, and biometric error messages. The only
 * shared state is the companion's c and d pair, which o uses to cache an instant-app result per
 * application context.
 */
package com.google.android.gms.common.wrappers

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.collection.ArraySet
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.biometric.BiometricPrompt
import androidx.datastore.preferences.protobuf.m0
import androidx.lifecycle.x
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

import code.utils.AppSettings

import com.google.android.gms.internal.measurement.I5
import com.google.android.gms.internal.measurement.J5
import com.google.android.gms.internal.measurement.L4
import com.google.android.gms.internal.measurement.M4
import com.google.android.gms.internal.measurement.O5
import com.google.android.gms.internal.measurement.P5
import com.google.android.gms.internal.measurement.w5
import com.google.android.gms.internal.measurement.x5
import com.google.android.gms.measurement.internal.E
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.internal.ObjectConstructor
import com.yandex.div.core.view2.m
import com.yandex.div.core.y
import com.yandex.mobile.ads.R

import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.FileTime
import java.util.ArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import kotlinx.coroutines.Deferred

import net.lingala.zip4j.model.FileHeader
import net.lingala.zip4j.util.FileUtils
import net.lingala.zip4j.util.Zip4jUtil

class a(@JvmField val b: Int) : E, ObjectConstructor<Any> {
    /**
     * Returns a new empty list on every call, whatever b is.
     */
    override fun construct(): Any = ArrayList<Any>()

    /**
     * Values of b other than 7 to 13 all take the last branch.
     */
    override fun z_3(): Any? = when (b) {
        7 -> (M4.c.get() as L4).z()
        8 -> (M4.c.get() as L4).Q().toInt()
        9 -> (M4.c.get() as L4).g()
        10 -> (J5.c.get() as I5).z()
        11 -> (M4.c.get() as L4).C()
        12 -> (M4.c.get() as L4).t()
        13 -> (x5.c.get() as w5).y()
        else -> (P5.c.get() as O5).A()
    }

    companion object {
        /**
         * Application context that d was computed for; o reads and writes it while synchronized.
         */
        @JvmField
        var c: Context? = null

        /**
         * Cached result of o for c; null means nothing is cached.
         */
        @JvmField
        var d: Boolean? = null

        @JvmStatic
        fun b(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            // No range check is made: with byteCount 0 the result is true, and ranges past either
            // array's end throw ArrayIndexOutOfBoundsException.
            for (index in 0 until byteCount) {
                if (a[aOffset + index] != b[bOffset + index]) {
                    return false
                }
            }
            return true
        }

        /**
         * The returned string only labels the future; the completer goes to a completion callback
         * registered on deferred.
         */
        @JvmStatic
        fun c(deferred: Deferred<Any?>): ListenableFuture<Any> =
            CallbackToFutureAdapter.getFuture { completer ->
                deferred.invokeOnCompletion(androidx.privacysandbox.ads.adservices.java.internal.b(completer, 0, deferred))
                "Deferred.asListenableFuture"
            }

        @JvmStatic
        fun d(handler: (Any?) -> Unit, element: Any?, existing: com.getkeepsafe.relinker.b?): com.getkeepsafe.relinker.b? {
            // Returns the accumulated error: existing when handler succeeds, otherwise either a
            // new error or existing with the new exception added as suppressed.
            return try {
                handler(element)
                existing
            } catch (ex: Throwable) {
                // A new error is made when none exists yet, or when existing already wraps this
                // very exception, which avoids suppressing an exception inside itself.
                if (existing == null || existing.cause === ex) {
                    com.getkeepsafe.relinker.b("Exception in undelivered element handler for $element", ex)
                } else {
                    existing.addSuppressed(ex)
                    existing
                }
            }
        }

        @JvmStatic
            fun a(header: FileHeader, file: File) {
            // Copies the zip entry's stored file attributes and modification time onto the
            // extracted file.
            try {
                val path = file.toPath()
                FileUtils.setFileAttributes(path, header.externalFileAttributes)

                val lastModifiedTime = header.lastModifiedTime
                // A time of 0 or less is skipped, and a failure to set the time is ignored, so the
                // extracted file is still kept.
                if (lastModifiedTime > 0L && Files.exists(path)) {
                    try {
                        Files.setLastModifiedTime(path, FileTime.fromMillis(Zip4jUtil.dosToExtendedEpochTme(lastModifiedTime)))
                    } catch (ignore: Exception) {
                    }
                }
            } catch (error: NoSuchMethodError) {
                // Fall back to java.io when the NIO path API is unavailable
                file.setLastModified(Zip4jUtil.dosToExtendedEpochTme(header.lastModifiedTime))
            }
        }

        @JvmStatic
        fun e(uri: Uri?, divViewFacade: y): Boolean {
            // Example: a URI with authority download and a url query parameter passes these
            // checks, but the result is still false unless divViewFacade is an m.
            if (uri == null || uri.authority == null || "download" != uri.authority) {
                return false
            }

            val queryParameterUrl = uri.getQueryParameter("url")
            if (queryParameterUrl == null) {
                return false
            }

            if (divViewFacade !is m) {
                return false
            }

            return true
        }

        @JvmStatic
        fun f(size: Long, offset: Long, byteCount: Long) {
            // OR-ing the two values gives a negative result if either is negative. Example: size
            // 10, offset 4, byteCount 7 throws, because only 6 bytes remain after the offset.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    androidx.appcompat.graphics.drawable.b.k("size=", " offset=", size).append(offset)
                        .append(" byteCount=").append(byteCount).toString()
                )
            }
        }

        @JvmStatic
        fun h(d: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            // The count of target units in one source unit; TimeUnit.convert truncates, so it is 0
            // when converting to a larger unit.
            val convert = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
            return if (convert > 0) {
                // Example: 1.5 seconds to milliseconds gives convert 1000, so the result is
                // 1500.0.
                d * convert
            } else {
                // Example: 1500 milliseconds to seconds gives convert 0, so this divides by 1000
                // and returns 1.5.
                d / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
            }
        }

        /**
         * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
         * on overflow.
         */
        @JvmStatic
        fun i(source: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.toTimeUnit().convert(source, sourceUnit.toTimeUnit())

        // Creates the coroutine continuation for the block without intercepting it
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun j(
            receiver: Any?,
            completion: Continuation<*>,
            block: Function2<*, *, *>
        ): Continuation<*> =
            // A compiled suspend lambda creates its continuation directly; any other block is
            // wrapped.
            (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion as Continuation<Any?>)

        /**
         * Records the current time for the event and increments its run counter; both keys end in
         * eventName, so each event is tracked separately.
         */
        @JvmStatic
        fun k(eventName: String) {
            val now = System.currentTimeMillis()
            AppSettings.putLong(now, "PREFS_LAST_TIME_EXECUTE_STATISTIC_EVENT_" + eventName)
            val countKey = "PREFS_NUMBER_EXECUTED_STATISTIC_EVENT_" + eventName
            // Reading and then writing the counter is two separate steps, so concurrent calls for
            // the same event can lose an increment.
            val nb = AppSettings.getLong(countKey, 0L) + 1L
            AppSettings.putLong(nb, countKey)
        }

        @JvmStatic
        fun l(view: View): x? {
            // Checks the view itself first, then each ancestor, and returns the nearest tagged
            // owner.
            var current: View = view
            var owner: x? = current.getTag(R.id.view_tree_lifecycle_owner) as x?
            var parent = current.parent
            // The walk stops at the first parent that is not a View, such as the root of the
            // hierarchy, and then returns null if no owner was found.
            while (owner == null && parent is View) {
                current = parent
                owner = current.getTag(R.id.view_tree_lifecycle_owner) as x?
                parent = current.parent
            }
            return owner
        }

        @JvmStatic
        fun m(context: Context?, errorCode: Int): String {
            // Without a context no resource can be loaded, so an empty string is returned.
            if (context == null) {
                return ""
            }
            return context.getString(
                when (errorCode) {
                    BiometricPrompt.ERROR_HW_UNAVAILABLE -> antivirus.virus.cleaner.clean.vpn.booster.R.string.fingerprint_error_hw_not_available
                    BiometricPrompt.ERROR_LOCKOUT -> antivirus.virus.cleaner.clean.vpn.booster.R.string.fingerprint_error_lockout
                    // The temporary and permanent lockout codes share one message.
                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> antivirus.virus.cleaner.clean.vpn.booster.R.string.fingerprint_error_lockout
                    BiometricPrompt.ERROR_USER_CANCELED -> antivirus.virus.cleaner.clean.vpn.booster.R.string.fingerprint_error_user_canceled
                    BiometricPrompt.ERROR_NO_BIOMETRICS -> antivirus.virus.cleaner.clean.vpn.booster.R.string.fingerprint_error_no_fingerprints
                    BiometricPrompt.ERROR_HW_NOT_PRESENT -> antivirus.virus.cleaner.clean.vpn.booster.R.string.fingerprint_error_hw_not_present
                    else -> {
                        // Unrecognised codes are logged and fall back to the generic error message
                        // instead of throwing.
                        Log.e("BiometricUtils", "Unknown error code: $errorCode")
                        antivirus.virus.cleaner.clean.vpn.booster.R.string.default_error_msg
                    }
                }
            )
        }

        @JvmStatic
        fun n(continuation: Continuation<*>): Continuation<Any?> =
            (continuation as Continuation<Any?>).intercepted()

        // The result is cached for the last seen application context
        @Synchronized
        @JvmStatic
        fun o(context: Context): Boolean {
            val applicationContext: Context = context.applicationContext

            // The cache applies only when the same application context instance is passed again; a
            // different context triggers a fresh check.
            val cachedContext = c
            if (cachedContext != null) {
                val cachedValue = d
                if (cachedValue != null && cachedContext === applicationContext) {
                    return cachedValue
                }
            }

            // The cached value is cleared before the check, so a check that throws leaves no stale
            // result behind.
            d = null
            val isInstantApp: Boolean
            if (com.google.android.gms.common.util.h.a()) {
                isInstantApp = applicationContext.packageManager.isInstantApp
            } else {
                // Without the package manager query, presence of the instant apps runtime class on
                // the class loader is taken as the result.
                isInstantApp = try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    true
                } catch (ignored: ClassNotFoundException) {
                    false
                }
            }
            // The result and its context are stored together, so the next call with the same
            // application context returns this value.
            d = isInstantApp
            c = applicationContext
            return isInstantApp
        }

    @JvmStatic
    fun p(optionsBuilder: (NavOptionsBuilder) -> Unit): NavOptions = navOptions(optionsBuilder)

        @JvmStatic
        fun q(collection: ArraySet<Any?>): Iterator<Any?> {
            // The iterator comes straight from the collection.
            return collection.iterator()
        }
    }
}
