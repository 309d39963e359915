// Stand-in for a raw json write statement of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.storage.database;

import java.util.List;

public final class r {
    public final List<?> a;
    public final p b;

    public r(List<?> rawJsons, p kind) {
        a = rawJsons;
        b = kind;
    }
}
