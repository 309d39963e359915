// Stand-in for the obfuscated ConsentForm of Google's User Messaging Platform SDK (not served
// here): a(activity, listener) is its show call.
package com.google.android.ump;

import android.app.Activity;

public interface b extends ConsentForm {

    void a(Activity activity, ConsentForm.OnConsentFormDismissedListener listener);
}
