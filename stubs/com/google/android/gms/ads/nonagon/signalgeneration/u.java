// Stand-in for an internal value class of the Google Mobile Ads SDK (an outside service), named
// in one branch of the app's merged LegacyDelegate; nothing is read from it.
package com.google.android.gms.ads.nonagon.signalgeneration;

public final class u {
}
