/*
 * Gives a list row's views as fields: a FileIconView, a ConstraintLayout content area, a name text
 * and a divider, all under a plain View root. The constructor only assigns, and getRoot returns
 * that root. The root can be any View type, since no cast is made.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.file_manager.FileIconView;

public final class FileIconItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FileIconView fileIcon;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final View divider;

    /**
     * rootView and divider are both plain View, so passing them in swapped order compiles, and
     * getRoot would then return the divider.
     */
    public FileIconItemBinding(@NonNull View rootView, @NonNull FileIconView fileIcon,
            @NonNull ConstraintLayout content, @NonNull AppCompatTextView nameText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.fileIcon = fileIcon;
        this.content = content;
        this.nameText = nameText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
