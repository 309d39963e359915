// Stand-in for LoadAdError of the Google Mobile Ads SDK (an outside service).
package com.google.android.gms.ads;

public final class j extends b {

    public static final int ERROR_CODE_NO_FILL = 3;

    public j(int code, String message, String domain) {
        super(code, message, domain);
    }
}
