// Stand-in for the consent store of Google's User Messaging Platform SDK (not served here): the
// consent values live in the app's default preferences, where the SDK keeps them.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStore {

    public final SharedPreferences b;

    public ConsentStore(Context context) {
        b = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
