// Stand-in for a wrapping container view of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.internal.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class r extends FrameLayout {
    public r(Context context) {
        super(context);
    }

    public abstract boolean k();
}
