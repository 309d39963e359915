package code.utils.interfaces;

import android.app.Activity;
import android.content.Context;

/**
 * [Pool] whose held object is an [Activity], returned as the context.
 */
public final class ActivityHolder extends Pool {

    public ActivityHolder(Object items) {
        super(items);
    }

    /** @return Activity for contract consumers (may be null). */
    @Override
    public final Context getContext() {
        // Casts the held object, so anything other than an Activity or null fails here with
        // ClassCastException.
        return (Activity) items;
    }

    /** Nothing to clear. */
    @Override
    public void clear() {
    }
}
