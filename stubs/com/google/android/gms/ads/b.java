// Stand-in for AdError of the Google Mobile Ads SDK (an outside service): a = code, b = message,
// c = domain.
package com.google.android.gms.ads;

public class b {

    public final int a;
    public final String b;
    public final String c;

    public b(int code, String message, String domain) {
        a = code;
        b = message;
        c = domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + a + ", \"Message\": \"" + b + "\", \"Domain\": \"" + c + "\" }";
    }
}
