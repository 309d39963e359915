// Stand-in for the stored value exception of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.expression.storedvalues;

public final class a extends RuntimeException {
    public a(String message) {
        super(message);
    }

    public a(String message, Throwable cause) {
        super(message, cause);
    }
}
