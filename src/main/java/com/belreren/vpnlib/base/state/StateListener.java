/*
 * Gets a callback with no arguments, so the new state must be read elsewhere.
 */
package com.belreren.vpnlib.base.state;

public interface StateListener {
    void onStateChanged();
}
