// Stand-in for DivViewCreator of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2;

import android.view.View;

import com.yandex.div.json.expressions.d;
import com.yandex.div2.Div;

public interface DivViewCreator {
    View o(Div div, d resolver);
}
