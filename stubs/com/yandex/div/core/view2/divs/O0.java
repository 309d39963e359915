// Stand-in for a slider binder of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.view2.divs.widgets.z;

public abstract class O0 {
    public abstract void c(z view);
}
