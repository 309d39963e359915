// Stand-in for an internal value class of Google's User Messaging Platform SDK (not served here),
// created by one of the app's merged supplier classes; it carries nothing the app reads.
package com.google.android.gms.internal.consent_sdk;

public final class c {
}
