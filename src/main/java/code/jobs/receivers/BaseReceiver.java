/*
 * Common base for the broadcast receivers here. Its getTAG is final, so every subclass reports its
 * tag the same way and cannot override it.
 */
package code.jobs.receivers;

import android.content.BroadcastReceiver;

import code.utils.interfaces.TaggedMarker;

import com.google.android.gms.internal.measurement.W1;

public abstract class BaseReceiver extends BroadcastReceiver implements TaggedMarker {
    @Override
    public final String getTAG() {
        return W1.r(this);
    }
}
