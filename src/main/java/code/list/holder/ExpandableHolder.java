package code.list.holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ExpandableHolder {
    abstract int getLevel();

    abstract void setExpanded(boolean expanded);

    abstract void setLevel(int level);

    /**
     * The listener takes no arguments and returns Unit, as Function0 requires.
     */
    abstract void setOnChangeExpandedClickListener(Function0<Unit> listener);
}
