/*
 * Exposes a shared Tagger singleton whose only behaviour is a tag, produced by the same call the
 * Tagged default uses.
 */
package code.utils.managers;

import com.google.android.gms.internal.measurement.W1;

import code.utils.interfaces.TaggedMarker;

/**
 * Holder of a [TaggedMarker] instance.
 */
public final class TagHolder {

    public static final Tagger INSTANCE = new Tagger();

    public static final class Tagger implements TaggedMarker {

        @Override
        public final String getTAG() {
            return W1.r(this);
        }
    }
}
