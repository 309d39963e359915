// Stand-in for the stored values controller of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.expression.storedvalues;

import org.json.JSONObject;

public final class c {
    public kotlin.Lazy<Object> a_5;

    public static com.yandex.div.data.d b(JSONObject data, int type, String name) {
        throw new IllegalStateException("DivKit is not available");
    }
}
