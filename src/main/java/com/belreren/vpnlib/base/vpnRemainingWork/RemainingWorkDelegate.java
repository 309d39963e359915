/*
 * Implements Kotlin's ReadOnlyProperty, whose getValue is what a delegated property read calls.
 */
package com.belreren.vpnlib.base.vpnRemainingWork;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class RemainingWorkDelegate implements ReadOnlyProperty {

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        throw null;
    }
}
