/*
 * Five action states, sorted by three overlapping predicates into states that load, states that
 * are finished, and states that can act.
 */
package code.data;

import androidx.room.p;

import kotlin.enums.EnumEntries;

public enum ActionState {
    INACTIVE,
    PENDING,
    PERMISSIONS_REQUIRED,
    ALLOWED,
    NOT_ALLOWED;

    private static final EnumEntries $ENTRIES = p.n(values());

    public static EnumEntries<ActionState> getEntries() {
        return $ENTRIES;
    }

    /**
     * True for INACTIVE, PENDING and PERMISSIONS_REQUIRED.
     */
    public final boolean isNeedLoad() {
        return this == ActionState.PENDING
                || this == ActionState.PERMISSIONS_REQUIRED
                || this == ActionState.INACTIVE;
    }

    /**
     * PERMISSIONS_REQUIRED also counts as finished, so it is the only state that both needs
     * loading and is finished.
     */
    public final boolean isFinishState () {
        return this == ActionState.ALLOWED
                || this == ActionState.NOT_ALLOWED
                || this == ActionState.PERMISSIONS_REQUIRED;
    }

    /**
     * Subset of the finished states that leaves out NOT_ALLOWED.
     */
    public final boolean isCanActState () {
        return this == ActionState.ALLOWED
                || this == ActionState.PERMISSIONS_REQUIRED;
    }
}
