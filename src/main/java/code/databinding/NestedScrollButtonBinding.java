/*
 * Holds an action button, a LinearLayout of panel content, a divider and two spacer views under a
 * NestedScrollView root, which getRoot returns.
 */
package code.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class NestedScrollButtonBinding implements ViewBinding {
    public final AppCompatButton actionButton;
    public final View bottomSpacer;
    public final LinearLayout smartPanelContainer;
    public final View divider;
    public final View topSpacer;

    public final NestedScrollView root;

    /**
     * Arguments are stored by position, not by name: root, actionButton, divider, smartPanelContainer,
     * topSpacer, bottomSpacer.
     */
    public NestedScrollButtonBinding(NestedScrollView borderlessButton2, AppCompatButton borderlessButton, View spacerBottom, LinearLayout contentContainer, View spacerMiddle, View spacerTop) {
        // Per the names used here, spacerBottom ends up in divider, spacerMiddle in topSpacer and
        // spacerTop in bottomSpacer.
        this.root = borderlessButton2;
        this.actionButton = borderlessButton;
        this.divider = spacerBottom;
        this.smartPanelContainer = contentContainer;
        this.topSpacer = spacerMiddle;
        this.bottomSpacer = spacerTop;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
