package code.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.W1;

import java.util.List;

import code.ui.main_optimization.battery._self.CoroutineFlowUtils;
import code.ui.main_protection.notifications_blocker._base.NotificationsBlockerType;
import code.utils.interfaces.TaggedMarker;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BatteryStateViewModel extends ViewModel implements TaggedMarker {
    public final MutableStateFlow stateFlowMutable;

    public final kotlinx.coroutines.flow.C stateFlow;

    public final androidx.lifecycle.D<List<NotificationsBlockerType>> notificationsBlockerItems;

    public BatteryStateViewModel() {
        // Starts at BatteryState.NONE. stateFlow is built from this same MutableStateFlow, so
        // updates should go through stateFlowMutable.
        MutableStateFlow initialState = StateFlowKt.MutableStateFlow(BatteryState.NONE);
        this.stateFlowMutable = initialState;
        this.stateFlow = CoroutineFlowUtils.wrapStateFlow(initialState);
        this.notificationsBlockerItems = new androidx.lifecycle.D<>();
    }

    @NonNull
    @Override
    public String getTAG() {
        return W1.r(this);
    }
}
