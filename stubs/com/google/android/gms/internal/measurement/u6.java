// Stand-in for the log level of Firebase measurement (an outside service).
package com.google.android.gms.internal.measurement;

public enum u6 {
    ERROR, WARN, INFO, DEBUG, VERBOSE
}
