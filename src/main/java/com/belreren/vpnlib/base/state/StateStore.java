/*
 * Receives a ConnectionState through saveStateToLiveData for the implementation to store.
 */
package com.belreren.vpnlib.base.state;

public interface StateStore {
    void saveStateToLiveData(ConnectionState state);
}
