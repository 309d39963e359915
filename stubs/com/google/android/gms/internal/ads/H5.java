// Stand-in for an internal value class of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; nothing is read from it.
package com.google.android.gms.internal.ads;

public final class H5 {
}
