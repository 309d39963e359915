// Stand-in for the log of Firebase measurement (an outside service): one channel per level
// (n error, g/h/i warn, j/k/l info, o debug, m verbose).
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class N {

    public final Q g = new Q(Log.WARN);
    public final Q h = new Q(Log.WARN);
    public final Q i = new Q(Log.WARN);
    public final Q j = new Q(Log.INFO);
    public final Q k = new Q(Log.INFO);
    public final Q l = new Q(Log.INFO);
    public final Q m = new Q(Log.VERBOSE);
    public final Q n = new Q(Log.ERROR);
    public final Q o = new Q(Log.DEBUG);
}
