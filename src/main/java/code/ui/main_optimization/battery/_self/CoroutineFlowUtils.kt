/*
 * Holds helpers used elsewhere and an object that implements several interfaces. The flow helpers
 * collect through helper collectors, using a Ref holder and a marker object to recover either the
 * first value or an upstream error. The other helpers check segments against a marker, interleave
 * strings, compare Bundles deeply and look up serializers. On an instance, z_3 picks its result by
 * variant, while construct does not use variant.
 */
package code.ui.main_optimization.battery._self

import android.os.Bundle

import code.jobs.tasks.antivirus.MultiCaseSupplier
import code.jobs.tasks.antivirus.WorkStatusCheck

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.internal.consent_sdk.c0
import com.google.android.gms.internal.measurement.L4
import com.google.android.gms.internal.measurement.M4
import com.google.android.gms.internal.measurement.O5
import com.google.android.gms.internal.measurement.P5
import com.google.android.gms.internal.measurement.T4
import com.google.android.gms.internal.measurement.W4
import com.google.android.gms.internal.measurement.f5
import com.google.android.gms.internal.measurement.i5
import com.google.android.gms.measurement.internal.E
import com.google.gson.internal.ObjectConstructor

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentSkipListMap

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.internal.p
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * Flow, serialization and bundle helpers, plus small interface implementations
 * whose result is selected by [variant].
 */
class CoroutineFlowUtils(@JvmField val variant: Int) : c0, E, ObjectConstructor<Any>, PurchasesUpdatedListener {

    /**
     * Fixes variant at 14, which matches none of the numbered branches in z_3, so z_3 takes its
     * else branch.
     */
    constructor(supplier: MultiCaseSupplier) : this(14) {
        lazy(supplier)
    }

    companion object {
        @JvmStatic
        fun default(): ActionBatteryFragmentToBatteryDrainingAppsFragment =
            ActionBatteryFragmentToBatteryDrainingAppsFragment(false, false, false)

        /**
         * asStateFlow gives a read-only view, so callers see updates but cannot set the value.
         */
        @JvmStatic
        fun MutableStateFlow<Any?>.toSharedFlowCompat(): StateFlow<Any?> = asStateFlow()

        /**
         * Collects this flow into [collector] and returns the upstream exception, if any.
         * Exceptions thrown downstream or caused by cancellation are rethrown.
         */
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        suspend fun Flow<Any?>.collectCompat(collector: FlowCollector<Any?>): Throwable? {
            // After a throw, the catch block compares what this holder contains with the caught
            // exception to decide whose failure it was.
            val fromDownstream = Ref.ObjectRef<Throwable?>()
            try {
                collect(kotlinx.coroutines.flow.n(collector, fromDownstream))
                return null
            } catch (e: Throwable) {
                val downstreamError = fromDownstream.element
                // The caught exception is rethrown unchanged if it equals the stored one, or if
                // the job was cancelled with it. With nothing stored, it is returned as the
                // upstream error. Otherwise both are kept: the one that is not a
                // CancellationException is thrown with the other attached as suppressed.
                if (downstreamError == null || downstreamError != e) {
                    val job = coroutineContext[Job]
                    if (job == null || !job.isCancelled || job.getCancellationException() != e) {
                        if (downstreamError == null) {
                            return e
                        }
                        if (e is CancellationException) {
                            downstreamError.addSuppressed(e)
                            throw downstreamError
                        }
                        e.addSuppressed(downstreamError)
                        throw e
                    }
                }
                throw e
            }
        }

        @JvmStatic
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        fun AbstractPolymorphicSerializer<Any>.findPolymorphicSerializerCompat(
            encoder: Encoder,
            value: Any
        ): SerializationStrategy<Any> {
            // getPolymorphic looks in the encoder's module for a serializer registered under
            // baseClass for the runtime class of value. A non-null result is returned as it is.
            val serializer = encoder.serializersModule.getPolymorphic(baseClass, value)
            if (serializer == null) {
                val subClass = value::class
                val baseClass = baseClass
                androidx.navigation.ui.e.s(subClass.simpleName ?: subClass.toString(), baseClass)
                throw NullPointerException()
            }
            return serializer
        }

        @JvmStatic
        suspend fun Flow<Any?>.firstCompat(): Any? {
            // result starts as the object read from p.a. If result still holds that same object
            // after collection, no element arrived, so NoSuchElementException is thrown. A null
            // element is a different value and is returned normally.
            val noValue = p.a
            val result = Ref.ObjectRef<Any?>()
            result.element = noValue
            val collector = kotlinx.coroutines.flow.r(result)
            try {
                collect(collector)
            } catch (e: kotlinx.coroutines.flow.internal.a) {
                // only the abort raised by this collector ends collection quietly
                if (e.b !== collector) throw e
            }
            val value = result.element
            if (value === noValue) {
                throw NoSuchElementException("Expected at least one element")
            }
            return value
        }

        @JvmStatic
        suspend fun Flow<Any?>.firstCompat(predicate: suspend (Any?) -> Boolean): Any? {
            val noValue = p.a
            val result = Ref.ObjectRef<Any?>()
            result.element = noValue
            // Same scheme as the overload without a predicate. If the collector keeps no element,
            // the exception message includes the predicate's toString.
            val collector = kotlinx.coroutines.flow.s(predicate, result)
            try {
                collect(collector)
            } catch (e: kotlinx.coroutines.flow.internal.a) {
                if (e.b !== collector) throw e
            }
            val value = result.element
            if (value === noValue) {
                throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
            }
            return value
        }

        @JvmStatic
        suspend fun Flow<Any?>.firstOrNullCompat(predicate: WorkStatusCheck): Any? {
            // result starts as null, so null is returned when nothing is stored, and a stored null
            // element looks the same.
            val result = Ref.ObjectRef<Any?>()
            val collector = kotlinx.coroutines.flow.s(predicate, result)
            try {
                collect(collector)
            } catch (e: kotlinx.coroutines.flow.internal.a) {
                if (e.b !== collector) throw e
            }
            return result.element
        }

        /**
         * A receiver identical to d.a raises IllegalStateException through error(). null passes
         * through as null, and a value of any other type fails the cast.
         */
        @JvmStatic
        fun Any?.requireSegmentCompat(): kotlinx.coroutines.internal.w? =
            if (this === kotlinx.coroutines.internal.d.a) error("Does not contain segment") else this as kotlinx.coroutines.internal.w?

        @JvmStatic
        fun Any?.isClosedSegmentCompat(): Boolean = this === kotlinx.coroutines.internal.d.a

        @JvmStatic
        fun <T> arrayIterator(array: Array<T>): Iterator<T> = kotlin.jvm.internal.iterator(array)

        @JvmStatic
        fun String.interleaveCompat(other: String): String {
            // Accepts only strings where this is as long as other or one character longer.
            // Example: "ace" with "bd" gives "abcde", and "ab" with "cd" gives "acbd".
            require(length - other.length in 0..1) { "Invalid input received" }

            return buildString(length + other.length) {
                for (index in indices) {
                    append(this@interleaveCompat[index])
                    if (other.length > index) append(other[index])
                }
            }
        }

        @JvmStatic
        suspend fun Flow<Any?>.toCollection(destination: ArrayList<Any?>): ArrayList<Any?> {
            // Returns the same list it was given, not a copy.
            collect(kotlinx.coroutines.flow.j(destination))
            return destination
        }

        @JvmStatic
        fun bundleEquals(first: Bundle?, second: Bundle?): Boolean {
            // Two nulls are equal; a null and a bundle are not.
            if (first == null || second == null) return first == null && second == null
            if (first.size() != second.size()) return false

            // The sizes already match, so if every key of first is in second, the key sets are the
            // same.
            for (key in first.keySet()) {
                if (!second.containsKey(key)) return false

                val firstValue = first.get(key)
                val secondValue = second.get(key)
                if (firstValue == null && secondValue == null) continue
                if (firstValue == null || secondValue == null) return false

                // Nested bundles are compared recursively. Arrays, primitive ones included through
                // reflection, need the same length, and h.a must return true for every index pair.
                // All other values use equals. Example: two separate int arrays [1, 2] would not
                // be equal by equals, but they match here.
                val nestedEqual = when (firstValue) {
                    is Bundle -> secondValue is Bundle && bundleEquals(firstValue, secondValue)
                    else -> when {
                        firstValue.javaClass.isArray -> {
                            val arraySize = java.lang.reflect.Array.getLength(firstValue)
                            secondValue.javaClass.isArray && arraySize == java.lang.reflect.Array.getLength(secondValue) &&
                                (0 until arraySize).all {
                                    com.google.android.gms.common.internal.h.a(
                                        java.lang.reflect.Array.get(firstValue, it),
                                        java.lang.reflect.Array.get(secondValue, it)
                                    )
                                }
                        }
                        else -> firstValue == secondValue
                    }
                }
                if (!nestedEqual) return false
            }
            return true
        }
    }

    /**
     * Variants 4 through 9 each pick a branch, and any other value falls to else. For variant 5,
     * the result of T() goes through toInt.
     */
    override fun z_3(): Any = when (variant) {
        4 -> com.google.android.gms.internal.consent_sdk.c()
        5 -> (M4.c.get() as L4).T().toInt()
        6 -> (M4.c.get() as L4).X()
        7 -> (M4.c.get() as L4).N()
        8 -> (f5.c.get() as i5).y()
        9 -> (T4.c.get() as W4).y()
        else -> (P5.c.get() as O5).j()
    }

    fun applyShape(shape: com.google.android.material.shape.ShapeAppearanceModel, interpolation: Float, progress: Float) {
        throw NullPointerException()
    }

    /**
     * Each call returns a new, empty map. ConcurrentSkipListMap sorts keys by natural order, so
     * the keys put into it must be comparable with one another.
     */
    override fun construct(): Any = ConcurrentSkipListMap<Any, Any>()

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) = Unit
}
