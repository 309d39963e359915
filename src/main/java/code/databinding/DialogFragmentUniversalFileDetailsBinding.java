/*
 * Binds dialog_fragment_universal_file_details, rooted in an ExpandableBottomSheetDialogLayout, to
 * four views: the FrameLayout containerImagePreview, a FragmentContainerView for file details, and
 * two AppCompatImageView fields, imageBack and imageFront. inflate creates the layout detached,
 * adds it to the parent on request and delegates to bind. bind resolves the four children in field
 * order, stops at the first one not found and throws with its resource name. Only when all four
 * exist does it cast the root and build the binding.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout;

/**
 * View binding for <code>dialog_fragment_universal_file_details.xml</code>.
 */
public final class DialogFragmentUniversalFileDetailsBinding implements ViewBinding {
    @NonNull
    public final ExpandableBottomSheetDialogLayout rootView;

    @NonNull
    public final FrameLayout containerImagePreview;

    @NonNull
    public final FragmentContainerView fileDetailsContainer;

    @NonNull
    public final AppCompatImageView imageBack;

    @NonNull
    public final AppCompatImageView imageFront;

    public DialogFragmentUniversalFileDetailsBinding(@NonNull ExpandableBottomSheetDialogLayout rootView,
            @NonNull FrameLayout containerImagePreview,
            @NonNull FragmentContainerView fileDetailsContainer,
            @NonNull AppCompatImageView imageBack,
            @NonNull AppCompatImageView imageFront) {
        this.rootView = rootView;
        this.containerImagePreview = containerImagePreview;
        this.fileDetailsContainer = fileDetailsContainer;
        this.imageBack = imageBack;
        this.imageFront = imageFront;
    }

    @Override
    @NonNull
    public ExpandableBottomSheetDialogLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentUniversalFileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false regardless of attachToParent, so the inflater returns the
        // inflated root itself while a non-null parent still supplies its layout parameters.
        View root = inflater.inflate(R.layout.dialog_fragment_universal_file_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentUniversalFileDetailsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // The labeled block lets every failed lookup jump to the single error path below with id
        // left at the failing value. For example, it holds R.id.imageBack when the preview and
        // details container exist but imageBack does not.
        missingId: {
            id = R.id.containerImagePreview;
            FrameLayout containerImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (containerImagePreview == null) {
                break missingId;
            }

            id = R.id.fileDetailsContainer;
            FragmentContainerView fileDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fileDetailsContainer == null) {
                break missingId;
            }

            id = R.id.imageBack;
            AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.imageFront;
            AppCompatImageView imageFront = ViewBindings.findChildViewById(rootView, id);
            if (imageFront == null) {
                break missingId;
            }

            // The cast to ExpandableBottomSheetDialogLayout throws ClassCastException if bind is
            // handed a root of another type, even when all four children were found.
            return new DialogFragmentUniversalFileDetailsBinding(
                    (ExpandableBottomSheetDialogLayout) rootView, containerImagePreview,
                    fileDetailsContainer, imageBack, imageFront);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
