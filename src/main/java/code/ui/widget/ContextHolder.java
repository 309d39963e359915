/*
 * Contract for objects that supply an Android Context, typed by a ViewBinding parameter.
 */
package code.ui.widget;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

public interface ContextHolder<VB extends ViewBinding> {
    public abstract Context getContext();
}
