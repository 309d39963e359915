// Stand-in for the select popup view of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.internal.widget;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

public abstract class l extends TextView {
    public Object w;
    public Popup x;

    public l(Context context) {
        super(context);
    }

    public abstract static class Popup {
        public ListView d;

        public abstract void b();
    }
}
