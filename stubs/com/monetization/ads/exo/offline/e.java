// Stand-in for an internal class of the Yandex Mobile Ads SDK's bundled media player (not served
// here), named by one of the app's merged lambda classes. No instance exists here, so its member
// does nothing.
package com.monetization.ads.exo.offline;

public final class e {
    public static void a(e owner, long first, long second, long third) {
    }
}
