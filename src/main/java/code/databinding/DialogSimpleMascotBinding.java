/*
 * Wraps the views of one dialog layout so callers reach its root scroll view, two buttons, an
 * image and two text views through typed final fields instead of repeated id lookups. The static
 * inflate method builds the view tree detached, adds it to the parent only if asked, then hands
 * the root to bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated binding or throws, so a built instance never holds a null view.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

/**
 * View binding for <code>dialog_simple_mascot.xml</code>.
 */
public final class DialogSimpleMascotBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to this type, so the layout's top element
     * must be a NestedScrollView or bind fails with ClassCastException.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatButton closeButton;

    @NonNull
    public final AppCompatImageView ivRobot;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Stores the references as given, with no checks; arguments are positional and two pairs share
     * a type (the buttons, the text views), so a swapped argument still compiles but wires the
     * wrong view to the field.
     */
    public DialogSimpleMascotBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatButton closeButton,
            @NonNull AppCompatImageView ivRobot,
            @NonNull AppCompatTextView textView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.ivRobot = ivRobot;
        this.textView = textView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSimpleMascotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent while
        // leaving the root detached; when attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.dialog_simple_mascot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSimpleMascotBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Any failed lookup breaks out of this block straight to the throw below, skipping the
        // constructor; the return inside runs only when all five views were found.
        missingId: {
            id = R.id.actionButton;
            // findChildViewById searches below rootView, not rootView itself; a view that has this
            // id but another class fails with ClassCastException at this assignment, not with the
            // missing-view error.
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.ivRobot;
            AppCompatImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
            if (ivRobot == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new DialogSimpleMascotBinding((NestedScrollView) rootView, actionButton,
                    closeButton, ivRobot, textView, titleView);
        }
        // getResourceName turns the numeric id into its readable resource name so the message
        // shows which layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
