/*
 * Holds a mode and a target. run never checks the mode, always casts b to DisableAdsPresenter2 and
 * calls its click handler directly.
 */
package androidx.appcompat.widget;

import code.ui.main_more.settings.disable_ads.DisableAdsPresenter2;

/**
 * Mode 1: after a test reset of the purchase, reloads the billing state of presenter b the way
 * the upgrade button does.
 */
public final class f0 implements Runnable {
    private final int a;
    private final Object b;

    public f0(int mode, Object target) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public void run() {
        ((DisableAdsPresenter2) b).onUpgradeClick();
    }
}
