// Stand-in for the control-flow value (return/break) of Firebase measurement's script interpreter
// (an outside service).
package com.google.android.gms.internal.measurement;

public final class k implements r {
}
