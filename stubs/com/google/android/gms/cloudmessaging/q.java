// Stand-in for a request of Google Play services cloud messaging (an outside service).
package com.google.android.gms.cloudmessaging;

import android.os.Bundle;

public final class q {

    public final int a;
    public final int b;
    public final Bundle c;

    public q(int requestId, int what, Bundle data) {
        a = requestId;
        b = what;
        c = data;
    }
}
