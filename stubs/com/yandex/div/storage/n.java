// Stand-in for the raw json repository of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.storage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface n {
    r b(List<?> ids);

    void a(Function1<Object, Object> predicate);
}
