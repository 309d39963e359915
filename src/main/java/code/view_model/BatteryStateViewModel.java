/*
 * Holds battery screen state in a flow that starts at BatteryState.NONE and is exposed read-only
 * as stateFlow. It also holds notification blocker types and one pending Event slot.
 * ShowRecommendation, the one Event subtype here, carries a recommendation type.
 */
package code.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.W1;

import java.util.List;

import code.data.BatterySaveRecommendationType;
import code.ui.main_protection.notifications_blocker._base.NotificationsBlockerType;
import code.utils.interfaces.TaggedMarker;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BatteryStateViewModel extends ViewModel implements TaggedMarker {
    /**
     * This is the writable source; whatever is set here is what stateFlow reports.
     */
    public final MutableStateFlow stateFlowMutable;

    public final StateFlow stateFlow;

    public final androidx.lifecycle.D<List<NotificationsBlockerType>> notificationsBlockerItems;

    // The event waiting for a screen to handle it (see observeEvents); null when none.
    public Event event = null;

    public BatteryStateViewModel() {
        MutableStateFlow initialState = StateFlowKt.MutableStateFlow(BatteryState.NONE);
        this.stateFlowMutable = initialState;
        // asStateFlow wraps the flow rather than copying it, so readers of stateFlow cannot set
        // values but still see every update.
        this.stateFlow = FlowKt.asStateFlow(initialState);
        this.notificationsBlockerItems = new androidx.lifecycle.D<>();
    }

    @NonNull
    @Override
    public String getTAG() {
        return W1.r(this);
    }

    /**
     * A marker base for one-off events that carries no data itself.
     */
    public abstract static class Event {
    }

    public static final class ShowRecommendation extends Event {
        public final BatterySaveRecommendationType type;

        public ShowRecommendation(BatterySaveRecommendationType type) {
            this.type = type;
        }
    }
}
