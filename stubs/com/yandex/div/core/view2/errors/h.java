// Stand-in for the error view model state of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.view2.errors;

public final class h {
    public static h a(h state, boolean visible, int errorCount, int warningCount, String errorDetails,
            String warningDetails, int mask) {
        return state;
    }
}
