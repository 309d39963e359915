// Stand-in for a value of Firebase measurement's script interpreter (an outside service); A1 is
// the undefined value.
package com.google.android.gms.internal.measurement;

public interface r {

    r A1 = new r() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
