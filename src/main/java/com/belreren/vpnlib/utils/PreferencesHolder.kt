/*
 * Holds one app-wide SharedPreferences that must be assigned before any read, or lateinit throws.
 */
package com.belreren.vpnlib.utils

import android.content.SharedPreferences

object PreferencesHolder {
    lateinit var sharedPreferences: SharedPreferences
}
