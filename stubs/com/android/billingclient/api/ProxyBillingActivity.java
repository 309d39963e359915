// Stand-in for ProxyBillingActivity of the Google Play Billing Library (an outside service). It
// would show Google Play's purchase screen; there is none here, so it closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
