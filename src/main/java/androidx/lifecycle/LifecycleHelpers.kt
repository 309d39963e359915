/*
 * Collects unrelated static helpers in the companion of a small class Y. The largest group parses
 * ISO-8601 durations into a packed Long. In that Long, the count is shifted left one bit, and the
 * low bit is set for milliseconds and clear for nanoseconds. The parser a builds components
 * through v, f and h and sums them with plusPacked. The other helpers handle characters, view
 * trees, coroutine launches and LiveData observers. Y itself keeps an integer b_3 fixed at
 * construction; z_3 switches on it to choose which static supplier to read, and construct hands
 * out a new ArrayDeque.
 */
package androidx.lifecycle

import android.os.Build
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.datastore.preferences.protobuf.m0

import com.google.android.gms.internal.measurement.I5
import com.google.android.gms.internal.measurement.J5
import com.google.android.gms.internal.measurement.L4
import com.google.android.gms.internal.measurement.M4
import com.google.android.gms.internal.measurement.O5
import com.google.android.gms.internal.measurement.P5
import com.google.android.gms.internal.measurement.R5
import com.google.android.gms.internal.measurement.U5
import com.google.android.gms.internal.measurement.p6
import com.google.android.gms.internal.measurement.t6

import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.Executor

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToLong
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * b_3 never changes after construction and selects the branch in z_3: values 9 to 14 each have
 * their own branch, and every other value takes the last one.
 */
class Y(@JvmField val b_3: Int) : com.google.android.gms.ads.mediation.customevent.d,
    com.google.android.gms.measurement.internal.E, com.google.gson.internal.ObjectConstructor<Any> {

    companion object {
        /**
         * These four companion fields are public, mutable and nullable; nothing in this class
         * assigns them, so they stay null until some caller sets them.
         */
        @JvmField
        var c_4: com.google.firebase.concurrent.n? = null

        @JvmField
        var d: com.google.firebase.concurrent.n? = null

        @JvmField
        var e_3: com.google.firebase.concurrent.o? = null

        @JvmField
        var f_3: Executor? = null

        // True for UTF-8 continuation bytes.
        @JvmStatic
        fun A(value: Byte): Boolean {
            return value > -65
        }

        // Parses an ISO-8601 duration string into the packed duration representation.
        @JvmStatic
        fun a(value: String): Long {
            // Reads the string left to right. First comes an optional sign, then a required 'P',
            // then number-unit pairs. A single 'T' switches from the date part, where only D is
            // accepted, to the time part, where H, M and S are accepted. Each component is packed
            // on its own and added to result with plusPacked, so "PT1H30M" yields the packed sum
            // of one hour and thirty minutes.
            val length = value.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            val firstChar = value[0]
            val start = if (firstChar == '+' || firstChar == '-') 1 else 0
            // A leading '+' only skips one character; a '-' is remembered and applied once at the
            // end, after every component has been summed.
            val isNegative = start > 0 && value.startsWith('-')
            if (length <= start) {
                throw IllegalArgumentException("No components")
            }
            if (value[start] != 'P') {
                throw IllegalArgumentException()
            }
            var index = start + 1
            if (index == length) {
                throw IllegalArgumentException()
            }
            var prevUnit: DurationUnit? = null
            var result = 0L
            var isTimeComponent = false
            while (index < length) {
                if (value[index] == 'T') {
                    // A second 'T', or a 'T' that ends the string, is rejected; the pre-increment
                    // also steps past the 'T' so the loop resumes at the first time component.
                    if (isTimeComponent || ++index == length) {
                        throw IllegalArgumentException()
                    }
                    isTimeComponent = true
                    continue
                }
                var end = index
                // Takes the longest run of digits, signs and dots as the number, so "1.5S" gives
                // component "1.5" with unit 'S', and a component may carry its own sign.
                while (end < value.length) {
                    val ch = value[end]
                    if (ch !in '0'..'9' && !"+-.".contains(ch)) {
                        break
                    }
                    end++
                }
                val component = value.substring(index, end)
                if (component.isEmpty()) {
                    throw IllegalArgumentException()
                }
                val unitIndex = component.length + index
                // If the number runs to the end of the string there is no unit character left, as
                // in "PT5", and parsing fails here.
                if (unitIndex < 0 || unitIndex > value.lastIndex) {
                    throw IllegalArgumentException("Missing unit for value " + component)
                }
                val unitChar = value[unitIndex]
                index = unitIndex + 1
                val unit: DurationUnit
                if (!isTimeComponent) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: " + unitChar)
                    }
                    unit = DurationUnit.DAYS
                } else if (unitChar == 'H') {
                    unit = DurationUnit.HOURS
                } else if (unitChar == 'M') {
                    unit = DurationUnit.MINUTES
                } else {
                    if (unitChar != 'S') {
                        throw IllegalArgumentException("Invalid duration ISO time unit: " + unitChar)
                    }
                    unit = DurationUnit.SECONDS
                }
                // DurationUnit is ordered from nanoseconds up to days, so each unit must be
                // strictly smaller than the one before it; both "PT1M1H" and the repeated "PT1H1H"
                // fail here.
                if (prevUnit != null && prevUnit.compareTo(unit) <= 0) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                val dotIndex = component.indexOf('.')
                val componentDuration: Long
                // Only seconds may carry a fraction. A dot in a D, H or M component, or a dot at
                // position 0 as in ".5S", takes the else branch, where toLong inside s rejects the
                // text.
                if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    val wholePart = component.substring(0, dotIndex)
                    result = plusPacked(result, v(s(wholePart), unit))
                    val fractionPart = component.substring(dotIndex)
                    val fraction = fractionPart.toDouble()
                    val fractionNanos = com.google.android.gms.common.wrappers.a.h(fraction, unit, DurationUnit.NANOSECONDS)
                    if (fractionNanos.isNaN()) {
                        throw IllegalArgumentException("Duration value cannot be NaN.")
                    }
                    val roundedNanos = fractionNanos.roundToLong()
                    // A rounded value inside the nanosecond limit is packed as nanoseconds;
                    // otherwise the fraction is recomputed in milliseconds and packed through f.
                    if (roundedNanos in -4611686018426999999L..4611686018426999999L) {
                        componentDuration = h(roundedNanos)
                    } else {
                        componentDuration = f(com.google.android.gms.common.wrappers.a.h(fraction, unit,
                            DurationUnit.MILLISECONDS).roundToLong())
                    }
                } else {
                    componentDuration = v(s(component), unit)
                }
                result = plusPacked(result, componentDuration)
                prevUnit = unit
            }
            // Negation works on the shifted count only: a packed 2000 (1000 ns) becomes -2000, and
            // the unit bit is added back unchanged.
            if (isNegative) {
                // Negate the magnitude while keeping the unit bit.
                result = (-(result shr 1) shl 1) + (result.toInt() and 1)
            }
            return result
        }

        @JvmStatic
        fun b(handler: Handler?, runnable: Runnable) {
            // A null handler is ignored; otherwise all pending posts of this runnable on that
            // handler are removed.
            handler?.removeCallbacks(runnable)
        }

        @JvmStatic
        fun c(ch: Char): Byte {
            // Only characters below '~' index the table; '~' and everything above map to 0.
            return if (ch < '~') kotlinx.serialization.json.internal.j.b[ch.code] else 0.toByte()
        }

        @JvmStatic
        fun d(radix: Int) {
            // Returns normally for 2..36, the same radix range that Kotlin's toString(radix) and
            // toLong(radix) accept; any other radix throws.
            if (radix !in 2..36) {
                throw IllegalArgumentException(androidx.appcompat.view.menu.s.j(radix, "radix ",
                    " was not in valid range ").append(2..36).toString())
            }
        }

        // Packs a millisecond value; the low bit marks the millisecond unit.
        @JvmStatic
        fun e(millis: Long): Long {
            // For example, e(5) packs 5 ms as 11.
            return (millis shl 1) + 1L
        }

        @JvmStatic
        fun f(millis: Long): Long {
            // A millisecond count whose nanosecond form fits the limit is stored as nanoseconds,
            // e.g. f(3) = h(3000000) = 6000000. Larger counts stay in milliseconds, clamped to
            // half of Long.MAX_VALUE so shifting left and adding 1 cannot overflow.
            return if (millis in -4611686018426L..4611686018426L) h(millis * 1000000)
            else e(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        // Packs a nanosecond value; the low bit stays clear.
        @JvmStatic
        fun h(nanos: Long): Long {
            // For example, h(7) packs 7 ns as 14.
            return nanos shl 1
        }

        // Adds two packed durations and packs the sum the same way.
        @JvmStatic
        private fun plusPacked(first: Long, second: Long): Long {
            // Both operands are unpacked to kotlin.time.Duration and summed there, so mixed units
            // are allowed, then the sum is packed again. For example, 1 ms (packed 3) plus 500 ns
            // (packed 1000) gives 1000500 ns, packed as 2001000. Sums beyond the nanosecond limit
            // fall back to clamped milliseconds.
            val sum = unpack(first) + unpack(second)
            val nanos = sum.inWholeNanoseconds
            return if (nanos in -4611686018426999999L..4611686018426999999L) h(nanos)
            else e(sum.inWholeMilliseconds.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        /**
         * The low bit picks the unit, and the arithmetic shift keeps the sign, so negative packed
         * values unpack to negative durations.
         */
        private fun unpack(packed: Long) =
            if (packed and 1L == 1L) (packed shr 1).milliseconds else (packed shr 1).nanoseconds

        @JvmStatic
        fun i(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            // First compares exactly. Only when ignoreCase is set does it compare the uppercase
            // forms, then the lowercase of those uppercase forms; the last step catches letters
            // whose case mappings are not one to one.
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val firstUpper = Character.toUpperCase(first)
            val secondUpper = Character.toUpperCase(second)
            return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
        }

        @JvmStatic
        fun <T : View> j(view: View, id: Int): T? {
            // Searches only the children of view, never view itself. Each child's findViewById
            // covers that child's subtree, and the first match in child order wins. A view that is
            // not a ViewGroup gives null.
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                val found = view.getChildAt(index).findViewById<T>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        @JvmStatic
        fun k(executor: Executor): CoroutineDispatcher {
            // Tasks dispatched on the returned dispatcher run through this executor's execute
            // method.
            return executor.asCoroutineDispatcher()
        }

        @JvmStatic
        fun l(path: String, resolutions: Map<*, *>): Int {
            // A map with one entry under the empty-string key applies that entry to every path;
            // otherwise a path absent from the map gives 1. For example, {"": 3} with path "a"
            // gives 3, while {"a": 2} with path "c" gives 1. A null or non-Number value throws.
            val resolution: Any?
            if (resolutions.size == 1 && resolutions.containsKey("")) {
                resolution = resolutions[""]
            } else {
                if (!resolutions.containsKey(path)) {
                    return 1
                }
                resolution = resolutions[path]
            }
            return (resolution!! as Number).toInt()
        }

        @JvmStatic
        fun m(viewModel: ViewModel): CoroutineScope {
            // The view model's scope, kept in its tags under ViewModelCoroutineScope.JOB_KEY.
            return viewModel.viewModelScope
        }

        @JvmStatic
        fun n(): Boolean {
            // Lowercases the manufacturer with the English locale, so the result does not depend
            // on the device locale, before comparing it with two fixed names.
            val manufacturer = Build.MANUFACTURER
            val locale = Locale.ENGLISH
            return manufacturer.lowercase(locale) == "lge" || manufacturer.lowercase(locale) == "samsung"
        }

        @JvmStatic
        fun o(view: View): Boolean {
            // Climbs through parents while each one is an r. It returns true at the first whose
            // k() is true, and false once a view is not an r or has no ViewGroup parent.
            if (view !is com.yandex.div.internal.widget.r) {
                return false
            }
            if (view.k()) {
                return true
            }
            val group = view.parent as? ViewGroup
            return if (group != null) o(group) else false
        }

        @JvmStatic
        fun p(ch: Char): Boolean {
            // Joining both checks also accepts no-break spaces, which isSpaceChar accepts but
            // isWhitespace rejects.
            return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun q(owner: x, context: CoroutineContext?, block: Function2<Any?, Any?, Any?>, mask: Int): Job {
            var launchContext = context
            // Bit 0 of mask forces the empty context even when a context is given, and a null
            // context also falls back to it. The block is launched with default start in the scope
            // that m0.p returns for owner.
            if ((mask and 1) != 0 || launchContext == null) {
                launchContext = EmptyCoroutineContext
            }
            val start = CoroutineStart.DEFAULT
            return m0.p(owner).launch(launchContext, start, block as suspend CoroutineScope.() -> Unit)
        }

        // The same launch for a block written as a suspend lambda.
        @JvmStatic
        @JvmName("qBlock")
        @Suppress("UNCHECKED_CAST")
        fun q(owner: x, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
            q(owner, context, block as Function2<Any?, Any?, Any?>, mask)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> r(liveData: D<T>, tag: String, name: String, owner: x?, onStart: Function0<Any?>?,
            onChange: Function1<T, Any?>) {
            // The unchecked casts erase T so the observer can be built over Any; owner must be
            // non-null or !! throws. The observer is given tag, name, the optional onStart, the
            // data itself and onChange, and is passed to D.e.
            val data = liveData as D<Any>
            data.e(owner!!, com.belreren.billing_google_play_wrapper.LiveDataObserver(tag, name, onStart as (() -> Any)?, data, onChange as (Any) -> Unit))
        }

        // Parses a whole number, saturating to Long bounds for long all-digit input.
        @JvmStatic
        fun s(value: String): Long {
            // Input with more than 16 characters after an optional sign, all of them digits,
            // saturates to Long.MIN_VALUE or Long.MAX_VALUE, depending only on a leading '-'. This
            // happens even when the number would fit, as with "12345678901234567". Shorter or
            // non-digit input goes to toLong after a leading '+' is dropped, and toLong throws
            // NumberFormatException on bad text.
            val length = value.length
            val start = if (length > 0 && "+-".contains(value[0])) 1 else 0
            if (length - start > 16) {
                if ((start..value.lastIndex).all { value[it] in '0'..'9' }) {
                    return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            return (if (value.startsWith("+")) value.drop(1) else value).toLong()
        }

        @JvmStatic
        fun t(ch: Char, locale: Locale): String {
            var upper = ch.toString().uppercase(locale)
            if (upper.length > 1) {
                if (ch != '\u0149') {
                    val rest = upper.substring(1).lowercase(Locale.ROOT)
                    upper = upper[0].toString() + rest
                }
                return upper
            }
            val rootUpper = ch.toString().uppercase(Locale.ROOT)
            if (upper != rootUpper) {
                return upper
            }
            return Character.toTitleCase(ch).toString()
        }

        @JvmStatic
        fun u(value: Int, unit: DurationUnit): Long {
            // Units up to seconds skip v's range check and pack a.i's result directly as
            // nanoseconds. Larger units go through v, which can fall back to milliseconds.
            return if (unit.compareTo(DurationUnit.SECONDS) <= 0)
                h(com.google.android.gms.common.wrappers.a.i(value.toLong(), unit, DurationUnit.NANOSECONDS))
            else v(value.toLong(), unit)
        }

        @JvmStatic
        fun v(value: Long, unit: DurationUnit): Long {
            val nanosUnit = DurationUnit.NANOSECONDS
            // maxInUnit comes from a.i applied to the nanosecond limit, so values within plus or
            // minus maxInUnit are packed through h. Anything beyond it is converted to
            // milliseconds with TimeUnit.convert, which saturates at the Long bounds, and is then
            // clamped so e cannot overflow.
            val maxInUnit = com.google.android.gms.common.wrappers.a.i(4611686018426999999L, nanosUnit, unit)
            if (value in -maxInUnit..maxInUnit) {
                return h(com.google.android.gms.common.wrappers.a.i(value, unit, nanosUnit))
            }
            val millisUnit = DurationUnit.MILLISECONDS
            return e(millisUnit.toTimeUnit().convert(value, unit.toTimeUnit()).coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        @JvmStatic
        fun w(group: ViewGroup, divView: com.yandex.div.core.view2.Div2View, list: List<com.yandex.div.internal.core.c>,
            divViewCreator: javax.inject.Provider<com.yandex.div.core.view2.DivViewCreator>) {
            // Does nothing when divView has no current rebind reusable list. Otherwise it clears
            // group and adds one view per item, in list order. It uses what reusableList.a returns
            // for item.a when that is non-null, and otherwise a view created from item.a and
            // item.b through a fresh provider lookup.
            val reusableList = divView.`getCurrentRebindReusableList$div_release`() ?: return
            group.removeAllViews()
            for (item in list) {
                var view = reusableList.a(item.a)
                if (view == null) {
                    view = divViewCreator.get().o(item.a, item.b)
                }
                group.addView(view)
            }
        }

        @JvmStatic
        fun x(group: ViewGroup, div2View: com.yandex.div.core.view2.Div2View, div: com.yandex.div2.Div): Boolean {
            // Returns true after adding the view that reusableList.a gives for div. It returns
            // false, leaving group untouched, when there is no reusable list or no view.
            val reusableList = div2View.`getCurrentRebindReusableList$div_release`()
            if (reusableList != null) {
                val view = reusableList.a(div)
                if (view != null) {
                    group.addView(view)
                    return true
                }
            }
            return false
        }

        // Runs the block with the given context's thread-context elements applied.
        @JvmStatic
        fun y(context: CoroutineContext, receiver: Any?, countOrElement: Any?,
            block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>): Any? {
            // The value returned by z.c is handed back to z.a in the finally block, so that step
            // runs even when block throws; block's own return value is passed through unchanged.
            val oldValue = kotlinx.coroutines.internal.z.c(context, countOrElement)
            val result = try {
                val continuation = kotlinx.coroutines.flow.internal.u<Any?>(completion, context)
                block.invoke(receiver, continuation)
            } finally {
                kotlinx.coroutines.internal.z.a(context, oldValue)
            }
            return result
        }
    }

    /**
     * Each call returns a new empty ArrayDeque, so no two callers share an instance.
     */
    override fun construct(): Any {
        return ArrayDeque<Any?>()
    }

    override fun z_3(): Any {
        // Cases 9, 10 and 12 read M4.c through different accessors, 11 reads J5.c, 13 reads p6.c,
        // 14 reads R5.c, and any other b_3 reads P5.c. Each get() result is cast to a fixed type,
        // so a supplier holding another type throws ClassCastException.
        return when (b_3) {
            9 -> (M4.c.get() as L4).c().toInt()
            10 -> (M4.c.get() as L4).v()
            11 -> (J5.c.get() as I5).B()
            12 -> (M4.c.get() as L4).F()
            13 -> (p6.c.get() as t6).z()
            14 -> (R5.c.get() as U5).y()
            else -> (P5.c.get() as O5).k()
        }
    }
}
