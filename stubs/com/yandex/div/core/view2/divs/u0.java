// Stand-in for a singleton value of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2.divs;

public final class u0 {
    public static final u0 e = new u0();

    private u0() {
    }
}
