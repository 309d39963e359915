// Stand-in for AdError (a show failure) of the Yandex Mobile Ads SDK (not served here).
package com.yandex.mobile.ads.common;

public final class AdError {

    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AdError (description: " + description + ")";
    }
}
