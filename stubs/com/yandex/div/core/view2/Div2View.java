// Stand-in for Div2View of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.div.core.y;
import com.yandex.div2.Div;

public abstract class Div2View extends FrameLayout implements y {

    public Div2View(Context context) {
        super(context);
    }

    public abstract ReusableList getCurrentRebindReusableList$div_release();

    public interface ReusableList {
        View a(Div div);
    }
}
