// Stand-in for SafetyNet.API of Google Play services SafetyNet (an outside service).
package com.google.android.gms.safetynet;

public final class a {

    public static final a a = new a();

    private a() {
    }
}
