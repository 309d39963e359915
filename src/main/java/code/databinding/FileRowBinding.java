/*
 * Holds a row root with a file icon, an image and four text views for title, name, size and date.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.file_manager.FileIconView;

public final class FileRowBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView titleView;

  public final FileIconView fileIconView;

  public final AppCompatTextView nameView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView sizeView;

  public final AppCompatTextView dateView;

  /**
   * Four of the six child arguments are text views. They must come as title, name, size and date,
   * with fileIconView and imageView between them; a mixed order compiles silently.
   */
  public FileRowBinding(final View rootView,
      final AppCompatTextView titleView,
      final FileIconView fileIconView, final AppCompatTextView nameView,
      final AppCompatImageView imageView, final AppCompatTextView sizeView,
      final AppCompatTextView dateView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.fileIconView = fileIconView;
    this.nameView = nameView;
    this.imageView = imageView;
    this.sizeView = sizeView;
    this.dateView = dateView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
