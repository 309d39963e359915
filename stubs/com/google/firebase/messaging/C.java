// Stand-in for the messaging preferences helper of Firebase Cloud Messaging (an outside service).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class C {

    private C() {
    }

    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
