/*
 * Collects boolean callbacks in insertion order and fires each registered one once per invokeAll
 * call.
 */
package com.belreren.ads_sdk_manager.callbacks;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackSet {
    /**
     * A LinkedHashSet ignores a second add of the same callback object and keeps the order of
     * adding.
     */
    public final LinkedHashSet callbacks = new LinkedHashSet<>();

    public final void invokeAll(boolean value) {
        Set callbacks = this.callbacks;
        // Набор очищается до вызова, колбэки вызываются по копии
        List toInvoke = CollectionsKt.toList(callbacks);
        // Callbacks added while invokeAll is running go into the emptied set and wait for the next
        // call.
        callbacks.clear();
        for (Function1 callback : (List<Function1>) toInvoke) {
            callback.invoke(value);
        }
    }
}
