// Stand-in for the base div binder helpers of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2.divs;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import com.yandex.div.internal.widget.l;
import com.yandex.div.json.expressions.d;
import com.yandex.div2.O3;
import com.yandex.div2.T0;

public final class b {
    private b() {
    }

    public static Drawable S(T0 drawable, DisplayMetrics metrics, d resolver) {
        return null;
    }

    public static void o(View view, O3 item, d resolver) {
    }

    public static void v(l view, Object reuse) {
    }
}
