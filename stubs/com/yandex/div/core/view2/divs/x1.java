// Stand-in for a visibility-tracking adapter of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2.divs;

import java.util.List;
import java.util.Map;

public abstract class x1 {
    public Map<Object, Object> m_2;
    public List<Object> k;

    public abstract void b(int position);

    public abstract void h(int position);
}
