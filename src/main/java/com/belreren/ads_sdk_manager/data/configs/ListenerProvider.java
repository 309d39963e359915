/*
 * Exposes an AdEventListener; the callers shown check it for null.
 */
package com.belreren.ads_sdk_manager.data.configs;

public interface ListenerProvider {
    AdEventListener getListener();
}
