// Stand-in for the consent component holder of Google's User Messaging Platform SDK (not served
// here): one consent information object and one form holder per process.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class a {

    private static a instance;

    private final f0 information;
    private final q forms;

    private a(Context context) {
        ConsentStore store = new ConsentStore(context);
        forms = new q();
        information = new f0(store, new k0(store), forms);
    }

    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a(context.getApplicationContext());
        }
        return instance;
    }

    public f0 b() {
        return information;
    }

    public q c() {
        return forms;
    }
}
