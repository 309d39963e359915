package retrofit2.adapter.rxjava2

import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.core.view.e0

import code.data.LocationInfo
import code.ui.widget.StyleableSpec
import code.ui.widget.StyledView

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.internal.measurement.C5
import com.google.android.gms.internal.measurement.D5
import com.google.android.gms.internal.measurement.J2
import com.google.android.gms.internal.measurement.L4
import com.google.android.gms.internal.measurement.M4
import com.google.android.gms.internal.measurement.X4
import com.google.android.gms.internal.measurement.Y4
import com.google.android.gms.internal.measurement.b6
import com.google.android.gms.internal.measurement.c6
import com.google.android.gms.internal.measurement.d5
import com.google.android.gms.internal.measurement.e5
import com.google.android.gms.measurement.internal.E
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.google.gson.internal.ObjectConstructor

import java.util.concurrent.ConcurrentHashMap

import java.io.Closeable
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.coroutines.Continuation
import kotlin.reflect.KClass

import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.descriptors.elementDescriptors

open class d(@JvmField val b: Int) : e0, androidx.arch.core.util.Function<Any?, Any?>, E,
    StackTraceTrimmingStrategy, ObjectConstructor<Any>, PurchasesUpdatedListener {

    override fun z_3(): Any? = when (b) {
        7 -> (Y4.c.get() as X4).y()
        8 -> (M4.c.get() as L4).m().toInt()
        9 -> (M4.c.get() as L4).r()
        10 -> (M4.c.get() as L4).j().toInt()
        11 -> (M4.c.get() as L4).d()
        12 -> (c6.c.get() as b6).y()
        13 -> (D5.c.get() as C5).B()
        else -> (e5.c.get() as d5).B()
    }

    override fun apply(value: Any?): Any? = (value as Pair<*, *>).first as LocationInfo

    override fun b(view: View) {}

    override fun construct(): Any = ConcurrentHashMap<Any, Any>()

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
    }

    // Collapses repeated cycles of frames, keeping at most 10 repetitions of each cycle
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val map: MutableMap<StackTraceElement, Int> = HashMap<StackTraceElement, Int>()
        val elements1 = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var size = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val last = map[element]
            var lastIndex = index
            var repeated = false
            if (last != null) {
                val cycleLength = index - last
                if (index + cycleLength <= elements.size) {
                    repeated = true
                    var offset = 0
                    while (offset < cycleLength) {
                        if (elements[last + offset] != elements[index + offset]) {
                            repeated = false
                            break
                        }
                        offset++
                    }
                    if (repeated) {
                        if (repeatCount < 10) {
                            System.arraycopy(elements, index, elements1, size, cycleLength)
                            size += cycleLength
                            repeatCount++
                        }
                        lastIndex = cycleLength - 1 + index
                    }
                }
            }
            if (!repeated) {
                elements1[size] = elements[index]
                size++
                repeatCount = 1
            }
            map[element] = index
            index = lastIndex + 1
        }
        val elements2 = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(elements1, 0, elements2, 0, size)
        @Suppress("UNCHECKED_CAST")
        return if (size < elements.size) elements2 as Array<StackTraceElement> else elements
    }

    override fun d() {}

    companion object {
        @JvmField
        var c: d? = null

        @JvmField
        val d: String = "d"

        @JvmField
        var e: Boolean = true

        @JvmStatic
        fun e(): CompletableDeferred<Any?> {
            val deferred = CompletableDeferred<Any?>()
            deferred.complete(null)
            return deferred
        }

        @JvmStatic
        fun f(spec: StyleableSpec, view: StyledView, set: AttributeSet?, defStyle: Int) {
            val array = view.context.obtainStyledAttributes(set, spec.attrs, defStyle, spec.defStyleRes)
            spec.setStyledAttributes.invoke(array)
            array.recycle()
        }

        // Closes the resource, attaching a failure on close to the original cause if there is one
        @JvmStatic
        fun h(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun i(descriptor: SerialDescriptor): KClass<*>? = descriptor.capturedKClass

        @JvmStatic
        fun j(
            descriptor: SerialDescriptor,
            typeParams: Array<SerialDescriptor>
        ): Int {
            val result = descriptor.serialName.hashCode() * 31 + typeParams.contentHashCode()
            val names = descriptor.elementDescriptors.iterator()
            var kindHash = 1
            var namesHash = 1
            while (names.hasNext()) {
                val name: String? = names.next().serialName
                namesHash = namesHash * 31 + (name?.hashCode() ?: 0)
            }
            val kinds = descriptor.elementDescriptors.iterator()
            while (kinds.hasNext()) {
                val kind = kinds.next().kind
                kindHash = kindHash * 31 + (kind?.hashCode() ?: 0)
            }
            return (result * 31 + namesHash) * 31 + kindHash
        }

        // Substitutes each "%s" in order; arguments left over are appended in square brackets
        @JvmStatic
        fun k(template: String, vararg args: Any?): String {
            for (index in args.indices) {
                val arg = args[index]
                (args as Array<Any?>)[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (exception: Exception) {
                        val objectToString =
                            arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings").log(
                            Level.WARNING,
                            "Exception during lenientFormat for $objectToString",
                            exception
                        )
                        "<" + objectToString + " threw " + exception.javaClass.name + ">"
                    }
                }
            }
            val builder = StringBuilder(template.length + args.size * 16)
            var argIndex = 0
            var templateStart = 0
            while (argIndex < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            builder.append(template, templateStart, template.length)
            if (argIndex < args.size) {
                builder.append(" [")
                builder.append(args[argIndex])
                var rest = argIndex + 1
                while (rest < args.size) {
                    builder.append(", ")
                    builder.append(args[rest])
                    rest++
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun l(tag: String?, message: String?) {
            if (!e) return
            try {
                if (tag != null && message != null) {
                    if (message.length > 2000) {
                        Log.d(tag, message.substring(0, 2000))
                        l(tag, message.substring(2000))
                    } else {
                        Log.d(tag, message)
                    }
                } else {
                    Log.e(d, "Method log(null, null)")
                }
            } catch (ignored: Throwable) {
            }
        }

        @JvmStatic
        fun m(tag: String?, message: String?) {
            if (!e) return
            try {
                if (tag != null && message != null) {
                    if (message.length > 2000) {
                        Log.e(tag, message.substring(0, 2000))
                        m(tag, message.substring(2000))
                    } else {
                        Log.e(tag, message)
                    }
                } else {
                    Log.e(d, "Method log(null, null)")
                }
            } catch (ignored: Throwable) {
            }
        }

        @JvmStatic
        fun n(tag: String?, message: String?, throwable: Throwable?) {
            if (!e) return
            try {
                if (tag != null && message != null) {
                    if (message.length > 2000) {
                        Log.e(tag, message.substring(0, 2000))
                        n(tag, message.substring(2000), throwable)
                    } else {
                        Log.e(tag, message, throwable)
                    }
                } else {
                    Log.e(d, "Method logE(null, null, null)")
                }
            } catch (ignored: Throwable) {
                Log.e(d, "Method logE() crash!", ignored)
            }
        }

        @JvmStatic
        fun o(tag: String?, message: String?) {
            if (!e) return
            try {
                if (tag != null && message != null) {
                    if (message.length > 2000) {
                        Log.i(tag, message.substring(0, 2000))
                        o(tag, message.substring(2000))
                    } else {
                        Log.i(tag, message)
                    }
                } else {
                    Log.e(d, "Method log(null, null)")
                }
            } catch (ignored: Throwable) {
            }
        }

        @JvmStatic
        fun p(tag: String?, message: String?) {
            if (e) {
                try {
                    if (message != null) {
                        if (message.length > 2000) {
                            Log.w(tag, message.substring(0, 2000))
                            p(tag, message.substring(2000))
                        } else {
                            Log.w(tag, message)
                        }
                    } else {
                        Log.e(d, "Method log(null, null)")
                    }
                } catch (ignored: Throwable) {
                    Log.e(d, "Method logE() crash!", ignored)
                }
            }
        }

        @JvmStatic
        fun q(continuation: Continuation<*>, completion: Continuation<*>) {
            try {
                val intercepted = com.google.android.gms.common.wrappers.a.n(continuation)
                kotlinx.coroutines.internal.j.a(Unit, intercepted, null)
            } catch (exception: Throwable) {
                completion.resumeWith(kotlin.Result.failure(exception))
                throw exception
            }
        }

        @JvmStatic
        fun r(
            block: Function2<*, *, *>,
            receiver: Any?,
            completion: Continuation<Any?>
        ) {
            try {
                val intercepted = com.google.android.gms.common.wrappers.a.n(
                    com.google.android.gms.common.wrappers.a.j(receiver, completion, block)
                )
                kotlinx.coroutines.internal.j.a(Unit, intercepted, null)
            } catch (exception: Throwable) {
                completion.resumeWith(kotlin.Result.failure(exception))
                throw exception
            }
        }

        @JvmStatic
        fun s(
            `is`: IntArray,
            setStyledAttributes: (TypedArray) -> Any?
        ): StyleableSpec = StyleableSpec(`is`, 0) { setStyledAttributes(it) }

        @JvmStatic
        fun <K, V> t(map: Map<K, V>, defaultValue: (K) -> V): Map<K, V> =
            map.withDefault(defaultValue)

        // Escapes bytes C-style: named escapes, printable ASCII as is, the rest as octal
        @JvmStatic
        fun u(j1: J2): String {
            val builder = StringBuilder(j1.q())
            for (index in 0 until j1.q()) {
                var value: Int = j1.a(index).toInt()
                val escaped: String = when (value) {
                    34 -> "\\\""
                    39 -> "\\'"
                    92 -> "\\\\"
                    7 -> "\\a"
                    8 -> "\\b"
                    9 -> "\\t"
                    10 -> "\\n"
                    11 -> "\\v"
                    12 -> "\\f"
                    13 -> "\\r"
                    else -> {
                        if (value < 32 || value > 126) {
                            builder.append('\\')
                            builder.append(((value ushr 6 and 3) + 48).toChar())
                            builder.append(((value ushr 3 and 7) + 48).toChar())
                            value = (value and 7) + 48
                        }
                        builder.append(value.toChar())
                        continue
                    }
                }
                builder.append(escaped)
            }
            return builder.toString()
        }
    }

}
