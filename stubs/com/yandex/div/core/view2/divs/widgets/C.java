// Stand-in for the tabs view of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class C extends FrameLayout {
    public View divider;
    public TabsAdapter divTabsAdapter;

    public C(Context context) {
        super(context);
    }

    public interface TabsAdapter {
        void b();
    }
}
