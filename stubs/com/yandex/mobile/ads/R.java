// Stand-in for the resource class of the Yandex Mobile Ads SDK (not served here). The app names a
// few ids through it; each is the app's own id of that name (view_tree_lifecycle_owner is the one
// androidx.lifecycle tags views with).
package com.yandex.mobile.ads;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int image_loaded_flag = antivirus.virus.cleaner.clean.vpn.booster.R.id.image_loaded_flag;
        public static final int item1 = antivirus.virus.cleaner.clean.vpn.booster.R.id.item1;
        public static final int item2 = antivirus.virus.cleaner.clean.vpn.booster.R.id.item2;
        public static final int item3 = antivirus.virus.cleaner.clean.vpn.booster.R.id.item3;
        public static final int item4 = antivirus.virus.cleaner.clean.vpn.booster.R.id.item4;
        public static final int stretch = antivirus.virus.cleaner.clean.vpn.booster.R.id.stretch;
        public static final int text = antivirus.virus.cleaner.clean.vpn.booster.R.id.text;
        public static final int view_tree_lifecycle_owner = androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner;

        private id() {
        }
    }
}
