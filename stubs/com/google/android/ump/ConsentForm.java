// Stand-in for ConsentForm of Google's User Messaging Platform SDK (not served here). The stand-in
// never has a form to show; only the dismiss callback type is used.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
