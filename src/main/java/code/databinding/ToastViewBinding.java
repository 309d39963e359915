/*
 * Builds a binding from a freshly inflated layout by finding an icon, a content container and two
 * text views by id, then wrapping them with the RelativeLayout root. inflate is the only factory.
 * A missing child stops it with a NullPointerException naming that view's resource.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import antivirus.virus.cleaner.clean.vpn.booster.R;

/**
 * View binding for <code>view_toast.xml</code>.
 */
public final class ToastViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    public ToastViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull LinearLayout content, @NonNull TextView text, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.content = content;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
        int resourceId;
        // With a null parent, the inflated root gets no layout params from a parent and is not
        // attached. Whoever shows it decides where it goes.
        View rootView = inflater.inflate(R.layout.view_toast, null, false);
        // resourceId is set before each lookup, so when the nested checks fall through it still
        // holds the id of the first lookup that returned null. For example, if the icon and
        // content are found but tvText is not, the message names tvText.
        resourceId = R.id.ivIcon;
        ImageView icon = (ImageView) androidx.lifecycle.Y.j(rootView, resourceId);
        if (icon != null) {
            resourceId = R.id.llContent;
            LinearLayout content = (LinearLayout) androidx.lifecycle.Y.j(rootView, resourceId);
            if (content != null) {
                // The root is cast to RelativeLayout only after the icon and content are found. A
                // wrong root type therefore throws ClassCastException only when those two exist.
                RelativeLayout root = (RelativeLayout) rootView;
                resourceId = R.id.tvText;
                TextView text = (TextView) androidx.lifecycle.Y.j(rootView, resourceId);
                if (text != null) {
                    resourceId = R.id.tvTitle;
                    TextView title = (TextView) androidx.lifecycle.Y.j(rootView, resourceId);
                    if (title != null) {
                        return new ToastViewBinding(root, icon, content, text, title);
                    }
                }
            }
        }

        // Reached from any failed null check above. getResourceName turns resourceId into its
        // package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
