/*
 * Row for one app in the ignored-apps list: binding sets the selection checkbox, title and click
 * handlers, while the app icon loads in a coroutine. setIcon keeps at most one load per view in
 * iconJob and cancels the previous one before starting another. onAttachedToWindow repeats the
 * load for the current model. Both binding and attaching need a model; without one, nothing
 * changes.
 */
package code.list.view.ignored_apps;

import android.content.Context;
import android.util.AttributeSet;

import androidx.datastore.preferences.protobuf.m0;
import androidx.lifecycle.LifecycleOwner;

import code.databinding.ViewIgnoredAppItemBinding;
import code.list.holder.BindingHolder;
import code.list.item.IgnoredAppsListItemModel;
import code.list.utils.ListenerAware;
import code.list.utils.ListenerAware.OnItemActionListener;
import code.list.view._base.ModelBoundView;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class IgnoredAppView extends ModelBoundView<IgnoredAppsListItemModel, ViewIgnoredAppItemBinding> implements ListenerAware<IgnoredAppsListItemModel>, BindingHolder {
    public static final int VIEW_TYPE;
    public OnItemActionListener listener;
    /**
     * Handle of the running icon load, or null when none was started because no LifecycleOwner was
     * found.
     */
    public Job iconJob;

    static {
        VIEW_TYPE = 0;
    }

    @Override
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public OnItemActionListener getListener() {
        return this.listener;
    }

    private void setIcon(IgnoredAppsListItemModel ignoredAppsListItemModel) {
        Job v0Var = this.iconJob;
        Job g0 = null;
        if (v0Var != null) {
            // Cancels the earlier load, so a load for an earlier model stops instead of running
            // alongside this one.
            v0Var.cancel(null);
        }
        LifecycleOwner lifecycleOwner = com.google.android.gms.common.wrappers.a.l(this);
        if (lifecycleOwner != null) {
            // Without a LifecycleOwner, no load starts and iconJob becomes null.
            g0 = BuildersKt.launch(m0.p(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IgnoredAppItemIconLoader(this, ignoredAppsListItemModel, null));
        }
        this.iconJob = g0;
    }

    @Override
    public final void initContent() {
        IgnoredAppsListItemModel model = getModel();
        if (model != null) {
            ViewIgnoredAppItemBinding layout = getLayout();
            // The listener is attached before setChecked, so setChecked invokes it whenever the
            // model's value differs from the checkbox's current state.
            layout.selectedCheckbox.setOnCheckedChangeListener(new IgnoredAppCheckedChangeListener(model, this, 0));
            layout.selectedCheckbox.setChecked(model.getSelected());
            setIcon(model);
            layout.iconView.setOnClickListener(new IgnoredAppClickListener(0, this));
            layout.titleView.setText(model.getName());
            setOnClickListener(new IgnoredAppActionClickListener(this, 0));
        }
    }

    /**
     * Re-runs setIcon after attaching, cancelling any load still running and starting a fresh one
     * for the current model.
     */
    @Override // code.list.view._base.ModelBoundView, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        IgnoredAppsListItemModel model = getModel();
        if (model != null) {
            setIcon(model);
        }
    }

    public IgnoredAppView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }
}
