// Stand-in for the byte string of Firebase measurement's protobuf runtime (an outside service):
// q = size, a = byte at an index.
package com.google.android.gms.internal.measurement;

public abstract class J2 {

    public abstract int q();

    public abstract byte a(int index);
}
