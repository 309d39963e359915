package code.ui.components;

/**
 * R of the components module; its ids are the app's (its sheets' children container is the one of
 * the app's layout_expandable_bottom_sheet_dialog).
 */
public final class R {
    public static final class id {
        public static final int childsContainer = antivirus.virus.cleaner.clean.vpn.booster.R.id.childrenContainerView;
    }
}
