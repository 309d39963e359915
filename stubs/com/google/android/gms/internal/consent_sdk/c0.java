// Stand-in for an internal interface of Google's User Messaging Platform SDK (not served here),
// implemented by one of the app's merged lambda classes; it has no members the app calls.
package com.google.android.gms.internal.consent_sdk;

public interface c0 {
}
