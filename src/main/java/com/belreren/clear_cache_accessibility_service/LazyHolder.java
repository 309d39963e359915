/*
 * Holds one handler of type A that can be read and replaced.
 */
package com.belreren.clear_cache_accessibility_service;

public interface LazyHolder<A> {
    A getHandler();

    void setHandler(A handler);
}
