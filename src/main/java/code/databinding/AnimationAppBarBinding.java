package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.animation.AnimationView;
import code.ui.widget.common.SimpleAppBarView;

/**
 * A screen with an app bar, an animation view, three text views and one button.
 */
public final class AnimationAppBarBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatButton button;

  public final AnimationView animationView;

  public final SimpleAppBarView appBarView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView footerView;

  /**
   * titleView, subtitleView and footerView share a type. Their order here must match the fields,
   * or each binds the wrong view without a compile error.
   */
  public AnimationAppBarBinding(final View rootView,
      final AppCompatButton button,
      final AnimationView animationView, final SimpleAppBarView appBarView,
      final AppCompatTextView titleView, final AppCompatTextView subtitleView,
      final AppCompatTextView footerView) {
    this.rootView = rootView;
    this.button = button;
    this.animationView = animationView;
    this.appBarView = appBarView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
