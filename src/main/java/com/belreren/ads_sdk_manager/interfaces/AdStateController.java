package com.belreren.ads_sdk_manager.interfaces;

/**
 * The host's overlay views: whether a picture-in-picture activity is opening (no ad is shown then),
 * and what to do about it.
 */
public interface AdStateController {
    boolean isOpeningPipActivity();

    void handlePipActivityOpening();
}
