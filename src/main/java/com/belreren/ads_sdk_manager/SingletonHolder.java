/*
 * Holds a factory that builds a SingletonInstance from an argument, plus a volatile slot for the
 * built instance so writes to it are seen across threads.
 */
package com.belreren.ads_sdk_manager;

import kotlin.jvm.functions.Function1;

public class SingletonHolder<T extends SingletonInstance<A>, A> {
    public Function1<? super A, ? extends T> creator;

    public volatile T instance;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }
}
