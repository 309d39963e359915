// Stand-in for a broadcast receiver of the Google Mobile Ads SDK (an outside service), the
// receiver type of one of the app's receiver-registration helpers.
package com.google.android.gms.ads.internal.util;

import android.content.BroadcastReceiver;

public abstract class j0 extends BroadcastReceiver {
}
