// Stand-in for an internal broadcast receiver of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; the receiver type of one of the app's receiver-registration helpers.
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;

public abstract class D8 extends BroadcastReceiver {
}
