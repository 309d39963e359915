/*
 * Reads the key from the SDK's private preferences file on every call; nothing here writes it.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;

/**
 * The cloud scan API key. It is a setting ("api_key" in the SDK's preferences), empty until set.
 */
public final class ApiKeys {

    public static String getApiKey(Context context) {
        return context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE)
                .getString("api_key", "");
    }
}
