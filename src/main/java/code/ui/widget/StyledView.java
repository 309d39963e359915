/*
 * Narrows a view to the single getContext method it must provide.
 */
package code.ui.widget;

import android.content.Context;

/**
 * A view whose styled attributes are read through a {@link StyleableSpec}; View.getContext()
 * implements it.
 */
public interface StyledView {
    Context getContext();
}
