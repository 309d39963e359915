// Stand-in for the tab title bar of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.internal.widget.tabs;

import android.content.Context;
import android.widget.HorizontalScrollView;

public abstract class e extends HorizontalScrollView {
    public e(Context context) {
        super(context);
    }

    public static int e(e view) {
        return view.getScrollX();
    }
}
