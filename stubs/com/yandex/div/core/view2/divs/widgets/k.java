// Stand-in for the image view of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class k extends ImageView {
    public k(Context context) {
        super(context);
    }

    public abstract boolean h();

    public abstract void setPlaceholder(Drawable drawable);
}
