// Stand-in for the proxy-retention success listener of Firebase Cloud Messaging (an outside
// service): once Google Play services accepts the setting, it is remembered.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

public final class B implements OnSuccessListener<Object> {

    private final Context context;
    private final boolean retain;

    public B(Context context, boolean retain) {
        this.context = context;
        this.retain = retain;
    }

    @Override
    public void onSuccess(Object result) {
        C.a(context).edit().putBoolean("proxy_retention", retain).apply();
    }
}
