package code.list.view.notifications_blocker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.datastore.preferences.protobuf.m0;
import androidx.lifecycle.x;

import code.data.NotificationsIgnoredAppsItemModel;
import code.databinding.CheckTextBinding;
import code.list.holder.BindingHolder;
import code.list.utils.ListenerAware;
import code.list.utils.ListenerAware.OnItemActionListener;
import code.list.view.SettingsClickListener;
import code.list.view._base.ModelBoundView;

import kotlinx.coroutines.G0;
import kotlinx.coroutines.v0;

public final class NotificationsIgnoredAppView extends ModelBoundView<NotificationsIgnoredAppsItemModel, CheckTextBinding> implements ListenerAware<NotificationsIgnoredAppsItemModel>, BindingHolder {
    public static final int VIEW_TYPE;
    public OnItemActionListener listener;
    public G0 iconJob;

    static {
        // View type fixed at 0.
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

    /**
     * Each call hands the previous iconJob d(null) before replacing it, so the view keeps at most
     * one icon job.
     */
    private void setIcon(NotificationsIgnoredAppsItemModel notificationsIgnoredAppsItemModel) {
        v0 v0Var = this.iconJob;
        G0 g0 = null;
        if (v0Var != null) {
            v0Var.d(null);
        }
        x lifecycleOwner = com.google.android.gms.common.wrappers.a.l(this);
        // Without a lifecycle owner no job starts, and iconJob becomes null.
        if (lifecycleOwner != null) {
            g0 = kotlinx.coroutines.g.c(m0.p(lifecycleOwner), null, null, new NotificationIgnoredAppsIconLoader(this, notificationsIgnoredAppsItemModel, null), 3);
        }
        this.iconJob = g0;
    }

    @Override
    public final void initContent() {
        NotificationsIgnoredAppsItemModel model = getModel();
        if (model != null) {
            CheckTextBinding layout = getLayout();
            // The listener is attached before setChecked, so restoring the selected state reaches
            // it whenever the box state changes.
            layout.checkBox.setOnCheckedChangeListener(new NotificationIgnoredAppsCheckListener(model, this));
            layout.checkBox.setChecked(model.getSelected());
            setIcon(model);
            layout.icon.setOnClickListener(new SettingsClickListener(1, this));
            layout.text.setText(model.getName());
            // The icon and the whole row get separate click listeners.
            setOnClickListener(new NotificationsBlockerClickListener(0, this));
        }
    }

    @Override // code.list.view._base.ModelBoundView, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Icon loading is requested again on every attach, not only on bind.
        NotificationsIgnoredAppsItemModel model = getModel();
        if (model != null) {
            setIcon(model);
        }
    }

    public NotificationsIgnoredAppView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }
}
