// Stand-in for a histogram reporter of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.histogram;

import kotlin.jvm.functions.Function0;

public final class e {
    public e(Function0<?> provider, Object configuration) {
    }
}
