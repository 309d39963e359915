/*
 * Pairs an expandable bottom-sheet layout with the recycler it contains. The constructor only
 * stores both, and getRoot returns the sheet layout typed as a plain View.
 */
package code.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout;

public final class BottomSheetListBinding implements ViewBinding {
  public final ExpandableBottomSheetDialogLayout rootView;

  public final RecyclerView recycler;

  public BottomSheetListBinding(final ExpandableBottomSheetDialogLayout rootView,
      final RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
