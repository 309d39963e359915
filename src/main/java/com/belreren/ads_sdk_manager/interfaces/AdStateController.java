package com.belreren.ads_sdk_manager.interfaces;

/**
 * isAvailable reports availability; start begins the controlled work.
 */
public interface AdStateController {
    boolean isAvailable();

    void start();
}
