// Stand-in for a storage load result of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.storage;

import java.util.List;

public final class r {
    public List<com.yandex.div.storage.rawjson.a> a_5;
    public List<o> b;
}
