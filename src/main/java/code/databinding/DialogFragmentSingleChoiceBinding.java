/*
 * Binds the LinearLayoutCompat root of dialog_fragment_single_choice to a RecyclerView and a
 * header text view. inflate creates the layout without attaching it, optionally adds it to the
 * given parent, and passes the root to bind. bind finds recyclerView and then tvHeader, and either
 * builds the binding or throws for the first missing id.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

/**
 * View binding for <code>dialog_fragment_single_choice.xml</code>.
 */
public final class DialogFragmentSingleChoiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvHeader;

    public DialogFragmentSingleChoiceBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView tvHeader) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag passed to the inflater is always false so the returned view is the
        // layout root; with true, the inflater would return the parent, and bind would search and
        // cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_fragment_single_choice, parent, false);
        if (attachToParent) {
            // parent is @Nullable but dereferenced on this branch, so attachToParent true requires
            // a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentSingleChoiceBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root must be a LinearLayoutCompat, or
            // the cast throws ClassCastException.
            return new DialogFragmentSingleChoiceBinding((LinearLayoutCompat) rootView,
                    recyclerView, tvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
