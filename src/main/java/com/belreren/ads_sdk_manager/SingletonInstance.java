package com.belreren.ads_sdk_manager;

import com.belreren.ads_sdk_manager.interfaces.AdsHost;

/**
 * Held by SingletonHolder. create receives the arguments of type A.
 */
public interface SingletonInstance<A> {
    void create(A args);

    AdsHost getConfig();
}
