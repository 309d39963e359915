package code.ui.components;

/**
 * R of the components module; its ids are the app's.
 */
public final class R {
    public static final class id {
        public static final int childsContainer = antivirus.virus.cleaner.clean.vpn.booster.R.id.childsContainer;
    }
}
