/*
 * Holds direct references to six child views of an inflated section: an action button, an
 * animation view, an app bar and three text views. inflate adds the layout's views into the given
 * parent and hands that parent to bind. bind looks up each child by id in a fixed order and builds
 * the instance only when all six are found; otherwise it throws with the resource name of the
 * first id it could not find. getRoot returns the view bind was given, which after inflate is the
 * parent itself.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.animation.AnimationView;
import code.ui.widget.common.SimpleAppBarView;

public final class AnimationAppBarBinding implements ViewBinding {
  public final View rootView;

  /**
   * button comes from R.id.actionButton, and titleView, subtitleView and footerView come from
   * mainTextView, percentView and secondaryTextView, so field names do not match the layout ids.
   */
  public final AppCompatButton button;

  public final AnimationView animationView;

  public final SimpleAppBarView appBarView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView footerView;

  /**
   * Only assigns, with no lookups or null checks, so bind is the path that guarantees non-null
   * fields. titleView, subtitleView and footerView share a type, so a swapped call still compiles.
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

  @NonNull
  public static AnimationAppBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Java callers can still pass null despite the annotation; this turns that into an exception
    // named "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent, so parent becomes the binding's root.
    inflater.inflate(R.layout.view_almost_finished_status, parent);
    return bind(parent);
  }

  @NonNull
  public static AnimationAppBarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the exception below names the first one missing.
    int id;
    // Each failed lookup breaks out of this block with id still set, skipping the return and
    // reaching the throw. If actionButton and animationView exist but appBar does not, id is
    // R.id.appBar when the block exits.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.animationView;
      AnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appBar;
      SimpleAppBarView appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }

      id = R.id.mainTextView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.percentView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.secondaryTextView;
      AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new AnimationAppBarBinding(rootView, button, animationView, appBarView,
          titleView, subtitleView, footerView);
    }
    // getResourceName gives a package-qualified name ending in id/appBar or similar, which makes
    // the message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
