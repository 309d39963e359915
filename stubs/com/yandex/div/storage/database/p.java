// Stand-in for a statement kind of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.storage.database;

public final class p {
    public static final p e = new p();

    private p() {
    }
}
