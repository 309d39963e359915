/*
 * Keeps the current ConnectionState, starting at CONNECTING, together with a list of StateListener
 * callbacks. Both are public fields that other classes read and change directly, and the list is
 * created once and never replaced.
 */
package com.belreren.vpnlib.base.service.state;

import com.belreren.vpnlib.base.state.ConnectionState;
import com.belreren.vpnlib.base.state.StateListener;
import com.belreren.vpnlib.utils.interfaces.TagProvider;

import java.util.ArrayList;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Delegate для состояния VPN-сервиса.
 */
public final class StateDelegate implements ReadOnlyProperty, TagProvider {

    public ConnectionState state = ConnectionState.CONNECTING;

    public final ArrayList<StateListener> callbacks = new ArrayList<>();

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        throw null;
    }
}
