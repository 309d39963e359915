/*
 * Wraps one object of arbitrary type and serves many unrelated callback interfaces by casting that
 * object to whatever each method needs. Only the methods that match the stored object's type can
 * run; any other method fails with a ClassCastException. The integer constructor picks between a
 * package-prefix string and an empty map. The object constructor stores anything given, such as a
 * reflective constructor, an Iterable, a listener or a service. Several methods lock on the
 * wrapped object, so callers sharing it see consistent updates.
 */
package code.ui.main_optimization.clear_cache

import code.data.TrashType

import com.google.android.gms.ads.nonagon.signalgeneration.u
import com.google.android.gms.internal.ads.D5
import com.google.android.gms.internal.ads.H5
import com.google.android.gms.internal.ads.Ss
import com.google.android.gms.internal.ads.WQ
import com.google.android.gms.internal.ads.iR
import com.google.android.gms.internal.ads.`is`
import com.google.android.gms.internal.ads.lP
import com.google.android.gms.internal.ads.tk
import com.google.android.gms.internal.consent_sdk.f0
import com.google.android.gms.internal.measurement.u6
import com.google.android.gms.measurement.internal.N
import com.google.android.gms.measurement.internal.Q
import com.google.android.gms.measurement.internal.l0
import com.google.android.ump.ConsentInformation
import com.google.gson.internal.ObjectConstructor

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

import javax.net.ssl.SSLSocket

import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

class LegacyDelegate : Grouping<Any?, Any?>, D5, lP, ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ObjectConstructor<Any?>, DeferredSocketAdapter.Factory {
    val delegate: Any
    /**
     * Selector 8 stores the string that matchesSocket compares against. Every other value stores
     * an empty mutable map, which is a LinkedHashMap in Kotlin, so putCardEntry can use it.
     */
    constructor(i: Int) {
        this.delegate = when(i){
            8 -> "com.google.android.gms.org.conscrypt"
            else -> mutableMapOf<Any, Any>()
        }
    }
    constructor(obj:Any) {
        this.delegate = obj
    }

    override fun a(payload: H5?) {
        (this.delegate as tk).b(payload)
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // The trailing "." makes the check a match on the package name. A socket class
        // "com.google.android.gms.org.conscrypt.OpenSSLSocketImpl" matches. A class in a package
        // like "com.google.android.gms.org.conscryptx" does not.
        return sslSocket.javaClass.name.startsWith((this.delegate as String) + ".", false)
    }

    override fun c(value: Any?) {
        val listener: `is` = this.delegate as Ss
        synchronized(listener) {
            listener.X0(iR(2, value as u?))
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        val state: f0 = this.delegate as f0
        synchronized(state.e) {
            state.g = false
        }
    }

    override fun create(sslSocket: SSLSocket): SocketAdapter {
        val ssl = sslSocket.javaClass
        var c: Class<*> = ssl
        // Walk up the hierarchy until the OpenSSL socket implementation is found
        while (c.simpleName != "OpenSSLSocketImpl") {
            c = c.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $ssl")
        }
        return AndroidSocketAdapter(c as Class<in SSLSocket>)
    }

    override fun keyOf(element: Any?): Any? {
        // The element itself is the key, so items are grouped by the TrashType value. A
        // non-TrashType element throws.
        return (element as TrashType)
    }

    override fun construct(): Any? {
        val constructor: Constructor<*> = this.delegate as Constructor<*>
        // A no-argument reflective call is made. An InvocationTargetException is unwrapped so the
        // wrapping RuntimeException carries the constructor's own exception as its cause. An
        // access failure is treated as impossible and becomes an AssertionError.
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            val targetException: Throwable = e.targetException
            throw RuntimeException("Failed to invoke $constructor with no args", targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    override fun h(throwable: Throwable) {
        val listener: `is` = this.delegate as Ss
        val message = throwable.message
        synchronized(listener) {
            listener.X0(WQ(message, 1))
        }
    }

    override fun sourceIterator(): Iterator<Any?> {
        // The wrapped object must be an Iterable. Each call returns a fresh iterator over it.
        return (this.delegate as Iterable<Any?>).iterator()
    }

    fun putCardEntry(cardId: String, typeCard: String?, typeEntity: String?) {
        // The lookup, the insert and the write run under one lock on the outer map. Two threads
        // adding the first entry for the same cardId therefore cannot create two inner maps. A
        // repeated typeCard overwrites the earlier typeEntity.
        synchronized(this.delegate as LinkedHashMap<String, Any>) {
            var map = (delegate as LinkedHashMap<String, Any>)[cardId]
            if (map == null) {
                map = LinkedHashMap<Any, Any>()
                (delegate as LinkedHashMap<String, Any>)[cardId] = map
            }
            val map2 = map as MutableMap<String?, String?>
            map2[typeCard] = typeEntity
        }
    }

    fun logEvent(type: u6, paramName: String?, params: List<*>, skipNextEvent: Boolean, isLegacyEvent: Boolean) {
        val service = this.delegate as l0
        // The ordinal is shifted by one, so the enum's first constant selects branch 1. For
        // branches 2 and 3, skipNextEvent takes priority over isLegacyEvent.
        val builder: Q = when (type.ordinal + 1) {
            1 -> service.m().n
            2 -> {
                val logs: N = service.m()
                if (skipNextEvent) logs.h else if (!isLegacyEvent) logs.i else logs.g
            }
            3 -> {
                val logs: N = service.m()
                if (skipNextEvent) logs.k else if (!isLegacyEvent) logs.l else logs.j
            }
            4 -> service.m().o
            else -> service.m().m
        }
        // The argument count picks the builder overload. For example, two params call b(params[0],
        // paramName, params[1]). An empty list, or one with more than three items, calls c with
        // only the name.
        when (params.size) {
            1 -> builder.a(params[0], paramName)
            2 -> builder.b(params[0], paramName, params[1])
            3 -> builder.d(paramName, params[0], params[1], params[2])
            else -> builder.c(paramName)
        }
    }
}
