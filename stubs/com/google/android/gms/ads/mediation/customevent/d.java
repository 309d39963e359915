// Stand-in for an internal interface of the Google Mobile Ads SDK (an outside service); the app's
// merged lambda class androidx.lifecycle.Y implements it and passes itself as the status mapper of
// a Play services client. It has no members the app calls.
package com.google.android.gms.ads.mediation.customevent;

public interface d {
}
