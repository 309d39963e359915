/*
 * Lets a singleton hold and replace one argument of type A.
 */
package com.belreren.ads_sdk_manager;


public interface SingletonInstance<A> {
    A getArg();

    void setArg(A arg);
}
