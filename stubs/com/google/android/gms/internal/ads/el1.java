// Stand-in for an internal exception of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; thrown when a when-branch has no match.
package com.google.android.gms.internal.ads;

public final class el1 extends RuntimeException {
}
