// Stand-in for a text binder of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.view2.divs.widgets.r;
import com.yandex.div.core.view2.i;
import com.yandex.div2.D3;

public abstract class n1 {
    public abstract void h(r view, i context, D3 div);

    public abstract void c(r view, String text);
}
