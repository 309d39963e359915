// Stand-in for the touch-intercept listener of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2.divs.widgets;

public final class H {
    public static final H a = new H();

    private H() {
    }
}
