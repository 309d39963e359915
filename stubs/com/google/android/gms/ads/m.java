// Stand-in for RequestConfiguration of the Google Mobile Ads SDK (an outside service).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class m {

    public final List<String> a;

    public m(List<String> testDeviceIds) {
        a = new ArrayList<>(testDeviceIds);
    }
}
