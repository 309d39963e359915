// Stand-in for a statement list of Firebase measurement's script interpreter (an outside
// service): t = indices, h = statement at an index.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;

public abstract class g {

    public abstract Iterator<Integer> t();

    public abstract r h(int index);
}
