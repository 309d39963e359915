// Stand-in for a div item with its resolver of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.internal.core;

import com.yandex.div.json.expressions.d;
import com.yandex.div2.Div;

public final class c {
    public Div a;
    public d b;
}
