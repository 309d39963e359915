// Stand-in for StackTraceTrimmingStrategy of Firebase Crashlytics (an outside service).
package com.google.firebase.crashlytics.internal.stacktrace;

public interface StackTraceTrimmingStrategy {
    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stacktrace);
}
