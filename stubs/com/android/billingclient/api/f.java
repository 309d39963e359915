// Stand-in for an obfuscated class of the Google Play Billing Library (an outside service) into
// which R8 merged two things: ConsumeParams (c = purchase token) and a view id provider of the
// ads SDK's layout engine (a(id) gives each id a stable generated view id).
package com.android.billingclient.api;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class f {

    public final Map<String, Integer> a = new HashMap<>();
    public String c;

    public f(int kind) {
    }

    public int a(String id) {
        synchronized (a) {
            Integer viewId = a.get(id);
            if (viewId == null) {
                viewId = View.generateViewId();
                a.put(id, viewId);
            }
            return viewId;
        }
    }
}
