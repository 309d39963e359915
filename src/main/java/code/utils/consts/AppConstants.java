package code.utils.consts;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Application-wide constants: request codes, protected packages, timeouts and retry delays.
 */
public final class AppConstants {

    /**
     * These are ten consecutive codes, from 50 to 59 inclusive. The array is public and mutable,
     * so any caller can overwrite an entry.
     */
    public static final int[] requestCodes;

    static {
        int[] iArr = new int[10];
        for (int i = 0; i < 10; i++) {
            // The offset of 50 maps index 0 to 50 and index 9 to 59. Changing the count or offset
            // shifts every code after it.
            iArr[i] = i + 50;
        }
        requestCodes = iArr;
    }

    /**
     * These are package names, not app labels, so they must match the installed package id
     * exactly.
     */
    public static final List<String> safePackages = CollectionsKt.listOf(new String[]{
        "com.android.vending", "com.android.settings", "com.google.android.apps.photos",
        "com.google.android.apps.docs", "com.google.android.apps.books", "com.google.android.videos",
        "com.google.android.calendar", "com.google.android.music", "com.google.android.apps.nbu.files",
        "com.google.android.contacts", "com.google.android.keep", "com.google.android.GoogleCamera"
    });

    // 2 hours in milliseconds
    public static final long cacheTimeoutMs = 2 * 60 * 60 * 1000L; // 7,200,000ms

    // 5 minutes in milliseconds
    public static final long shortTimeoutMs = 5 * 60 * 1000L; // 300,000ms

    // Retry delays in milliseconds
    public static final ArrayList<Long> retryDelaysMs = CollectionsKt.arrayListOf(new Long[]{
        15000L,    // 15 seconds
        30000L,    // 30 seconds
        60000L,    // 1 minute
        120000L,   // 2 minutes
        300000L,   // 5 minutes
        600000L,   // 10 minutes
        1800000L   // 30 minutes
    });
}
