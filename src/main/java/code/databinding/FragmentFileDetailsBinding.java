/*
 * Holds typed references to a RelativeLayout root and twenty child views: info rows, action rows,
 * dividers, an icon and title texts. Instances come only from the public constructor, which
 * receives views the caller has already located, and getRoot returns the root passed in. Nothing
 * in this class looks views up or checks that they are present.
 */
package code.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.common.LabeledInfoItemView;
import code.ui.widget.dialogs.DetailsDialogActionItemView;

/**
 * View binding for <code>fragment_file_details.xml</code>.
 */
public final class FragmentFileDetailsBinding implements ViewBinding {
    /**
     * The root given to the constructor and returned by getRoot. It is a RelativeLayout, as is
     * appTitleLine, so the two share a type and are told apart only by argument position.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * One of three dividers typed as plain View, so the constructor accepts any widget the caller
     * passes for them.
     */
    @NonNull
    public final View actionsDividerView;

    @NonNull
    public final RelativeLayout appTitleLine;

    /**
     * Eight fields share LabeledInfoItemView and five share DetailsDialogActionItemView, so mixing
     * up two of the same type compiles and runs without any error.
     */
    @NonNull
    public final LabeledInfoItemView cacheSizeView;

    @NonNull
    public final LabeledInfoItemView changedView;

    @NonNull
    public final LabeledInfoItemView childrenCountView;

    @NonNull
    public final AppCompatImageView iconApp;

    @NonNull
    public final DetailsDialogActionItemView installationActionView;

    @NonNull
    public final AppCompatTextView nameApp;

    @NonNull
    public final AppCompatTextView nameAppValue;

    @NonNull
    public final DetailsDialogActionItemView openActionView;

    @NonNull
    public final LabeledInfoItemView pathView;

    @NonNull
    public final DetailsDialogActionItemView playStoreActionView;

    @NonNull
    public final LabeledInfoItemView resolutionView;

    @NonNull
    public final DetailsDialogActionItemView settingsActionView;

    @NonNull
    public final DetailsDialogActionItemView shareApkActionView;

    @NonNull
    public final LabeledInfoItemView sizeView;

    @NonNull
    public final View titleDividerView;

    @NonNull
    public final View topDividerView;

    @NonNull
    public final LabeledInfoItemView typeView;

    @NonNull
    public final LabeledInfoItemView versionView;

    public FragmentFileDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull View actionsDividerView,
            @NonNull RelativeLayout appTitleLine,
            @NonNull LabeledInfoItemView cacheSizeView,
            @NonNull LabeledInfoItemView changedView,
            @NonNull LabeledInfoItemView childrenCountView,
            @NonNull AppCompatImageView iconApp,
            @NonNull DetailsDialogActionItemView installationActionView,
            @NonNull AppCompatTextView nameApp,
            @NonNull AppCompatTextView nameAppValue,
            @NonNull DetailsDialogActionItemView openActionView,
            @NonNull LabeledInfoItemView pathView,
            @NonNull DetailsDialogActionItemView playStoreActionView,
            @NonNull LabeledInfoItemView resolutionView,
            @NonNull DetailsDialogActionItemView settingsActionView,
            @NonNull DetailsDialogActionItemView shareApkActionView,
            @NonNull LabeledInfoItemView sizeView,
            @NonNull View titleDividerView,
            @NonNull View topDividerView,
            @NonNull LabeledInfoItemView typeView,
            @NonNull LabeledInfoItemView versionView) {
        this.rootView = rootView;
        this.actionsDividerView = actionsDividerView;
        this.appTitleLine = appTitleLine;
        this.cacheSizeView = cacheSizeView;
        this.changedView = changedView;
        this.childrenCountView = childrenCountView;
        this.iconApp = iconApp;
        this.installationActionView = installationActionView;
        this.nameApp = nameApp;
        this.nameAppValue = nameAppValue;
        this.openActionView = openActionView;
        this.pathView = pathView;
        this.playStoreActionView = playStoreActionView;
        this.resolutionView = resolutionView;
        this.settingsActionView = settingsActionView;
        this.shareApkActionView = shareApkActionView;
        this.sizeView = sizeView;
        this.titleDividerView = titleDividerView;
        this.topDividerView = topDividerView;
        this.typeView = typeView;
        this.versionView = versionView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Always the instance stored at construction.
        return rootView;
    }
}
