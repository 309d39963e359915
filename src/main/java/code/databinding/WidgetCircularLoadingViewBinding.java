/*
 * Binds the circular loading widget. inflate attaches the layout's views to a parent, and bind
 * finds four required children under that parent by id. The parent becomes the root, so getRoot
 * returns the container passed to inflate. The lookups run in field order and stop at the first
 * missing view. The NullPointerException thrown then carries that view's resource name, so a
 * layout that drops or renames an id fails as soon as it is bound.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.progress.CircularLoadingIndicatorView;

/**
 * View binding for <code>widget_circular_loading_view.xml</code>.
 */
public final class WidgetCircularLoadingViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView bgCircle;

    @NonNull
    public final CircularLoadingIndicatorView circleLoad;

    @NonNull
    public final AppCompatImageView showIcon;

    @NonNull
    public final AppCompatTextView showText;

    public WidgetCircularLoadingViewBinding(@NonNull View rootView,
            @NonNull AppCompatImageView bgCircle,
            @NonNull CircularLoadingIndicatorView circleLoad,
            @NonNull AppCompatImageView showIcon,
            @NonNull AppCompatTextView showText) {
        this.rootView = rootView;
        this.bgCircle = bgCircle;
        this.circleLoad = circleLoad;
        this.showIcon = showIcon;
        this.showText = showText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCircularLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Java callers can still pass null despite the annotation, so this fails early with the
        // parameter's name instead of failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so bind searches parent
        // and getRoot later returns it.
        inflater.inflate(R.layout.widget_circular_loading_view, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetCircularLoadingViewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the view it was
        // seeking. Control reaches the return inside the block only when all four views exist. For
        // example, a missing showIcon leaves id at R.id.showIcon, and that id goes into the
        // message.
        missingId: {
            id = R.id.bgCircle;
            AppCompatImageView bgCircle = ViewBindings.findChildViewById(rootView, id);
            if (bgCircle == null) {
                break missingId;
            }

            id = R.id.circleLoad;
            // circleLoad must be the custom CircularLoadingIndicatorView. A plain view with this
            // id fails with a ClassCastException at this assignment.
            CircularLoadingIndicatorView circleLoad = ViewBindings.findChildViewById(rootView, id);
            if (circleLoad == null) {
                break missingId;
            }

            id = R.id.showIcon;
            AppCompatImageView showIcon = ViewBindings.findChildViewById(rootView, id);
            if (showIcon == null) {
                break missingId;
            }

            id = R.id.showText;
            AppCompatTextView showText = ViewBindings.findChildViewById(rootView, id);
            if (showText == null) {
                break missingId;
            }

            return new WidgetCircularLoadingViewBinding(rootView, bgCircle, circleLoad, showIcon,
                    showText);
        }
        // getResourceName converts the id for the message and throws Resources.NotFoundException
        // if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
