// Stand-in for a list validator of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.internal.parser;

import java.util.List;

public interface n {
    boolean isValid(List<Object> list);
}
