// Stand-in for an internal component class of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; it carries nothing the app reads.
package com.google.android.gms.internal.ads;

public final class un {
}
