/*
 * Holds the animation view and title text view of the scanning-status layout. inflate adds that
 * layout into a parent, then bind looks both children up under that parent and throws when either
 * is absent, so the binding's root is the parent that was passed in.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.animation.AnimationView;

public final class AnimationViewBinding implements ViewBinding {
    public final View rootView;

    public final AnimationView animationView;

    public final AppCompatTextView titleView;

    public AnimationViewBinding(View rootView, AnimationView animationView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimationViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked by hand even though the parameter is annotated @NonNull, since that annotation
        // alone does not stop a null at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this overload of inflate attaches the inflated views to parent,
        // which is why bind(parent) can then find them.
        inflater.inflate(R.layout.view_scanning_status, parent);
        return bind(parent);
    }

    @NonNull
    public static AnimationViewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        missingId: {
            id = R.id.animationView;
            AnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new AnimationViewBinding(rootView, animationView, titleView);
        }
        // getResourceName yields a package:type/entry name. For example, when animationView is
        // found but textView is not, id still holds R.id.textView and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
