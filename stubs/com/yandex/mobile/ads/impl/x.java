// Stand-in for an internal class of the Yandex Mobile Ads SDK (not served here), named by one of
// the app's merged lambda classes. No instance exists here, so its members do nothing.
package com.yandex.mobile.ads.impl;

import android.view.View;

public final class x {
    public static void b(x owner, eu.c value, View view) {
    }
}
