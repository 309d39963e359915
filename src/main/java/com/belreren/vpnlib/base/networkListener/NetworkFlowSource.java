/*
 * Supplies a kotlinx coroutines Flow of Boolean values from observeConnection for callers to
 * collect.
 */
package com.belreren.vpnlib.base.networkListener;

public interface NetworkFlowSource {
    kotlinx.coroutines.flow.Flow<Boolean> observeConnection();
}
