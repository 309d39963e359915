// Stand-in for the separator binder helpers of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.view2.divs.widgets.o;

public final class f0 {
    private f0() {
    }

    public static void e(o view, Object color, Object orientation) {
    }
}
