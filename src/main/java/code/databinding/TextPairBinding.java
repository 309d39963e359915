/*
 * Holds title and subtitle texts under a root view returned by getRoot; constructor arguments
 * match the field names.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public TextPairBinding(View root, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
