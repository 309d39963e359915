// Stand-in for an internal class of the Yandex Mobile Ads SDK (not served here), named by one of
// the app's merged lambda classes. No instance exists here, so its members do nothing.
package com.yandex.mobile.ads.impl;

import android.widget.CompoundButton;

public final class ss1 {
    public static void b(ss1 owner, eu.h value, CompoundButton button, boolean isChecked) {
    }
}
