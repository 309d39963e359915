// Stand-in for the obfuscated Div2View of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2;

import android.content.Context;

public abstract class m extends Div2View {

    public Object R;
    public Component div2Component;

    public m(Context context) {
        super(context);
    }

    public static Tracker h(m view) {
        throw new IllegalStateException("DivKit is not available");
    }

    public abstract void C(String name, String value);

    public interface Component {
        Object b();
    }

    public static final class Tracker {
        public long g;

        public void b() {
        }
    }
}
