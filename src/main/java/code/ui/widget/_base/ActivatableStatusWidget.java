/*
 * Abstract base for binding-backed constraint-layout widgets that show an active state and an
 * OptimizationProcessStatus and accept a cancel callback. Subclasses supply all three behaviours,
 * and the constructor only forwards to BindingConstraintLayout.
 */
package code.ui.widget._base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewbinding.ViewBinding;

import code.data.OptimizationProcessStatus;
import code.ui.widget.BindingConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ActivatableStatusWidget<VB extends ViewBinding> extends BindingConstraintLayout<VB> {

    public abstract void setActivate(boolean isActive);

    public abstract void setStatus(OptimizationProcessStatus status);

    public abstract void setOnCancelListener(Function0<Unit> listener);

    public ActivatableStatusWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
