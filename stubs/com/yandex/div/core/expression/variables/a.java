// Stand-in for a variable observer list of DivKit, the Yandex layout engine bundled in the Yandex Mobile Ads SDK
// (not served here), named by one of the app's merged lambda classes. No DivKit view or object
// exists here; only the members the app names are declared.
package com.yandex.div.core.expression.variables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a {
    public List<Function1<String, Unit>> a;
}
