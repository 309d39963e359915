/*
 * Base for matchers that look up another package's string resources by key, leaving clicking and
 * confirmation to subclasses.
 */
package com.belreren.clear_cache_accessibility_service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

public abstract class ResourceAwareMatcher implements TagProvider {

    /**
     * Both fields must be set before getStringResource can find anything; while resources is null,
     * every lookup returns null.
     */
    public Resources resources;
    public String packageName;

    @SuppressLint("DiscouragedApi")
    public final String getStringResource(String key) {
        Resources resources = this.resources;
        String result = null;
        Integer resId;
        if (resources != null) {
            // getIdentifier returns 0 when packageName has no string under this key, so an unknown
            // key yields null, not an exception.
            resId = resources.getIdentifier(key, "string", packageName);
        } else {
            resId = null;
        }
        if (resId != null && resId.intValue() != 0) {
            // Any Throwable from getString is swallowed, so the method returns either the string
            // or null.
            try {
                Resources currentResources = this.resources;
                if (currentResources != null) {
                    result = currentResources.getString(resId.intValue());
                }
            } catch (Throwable ignored) {
                // A missing string is reported as null
            }
        }
        return result;
    }

    public abstract boolean handleConfirmation(Context context);

    public abstract boolean clickNodeByText(Context context, String textKey);

    public abstract boolean clickMatchingNode(Context context, String firstKey, String secondKey);
}
