/*
 * Eleven placements, each of which getNotAllowedRecommendations maps to a one-element list holding
 * a RecommendedAction.Type. Ten map to the type with the same name. BATTERY_OPTIMIZATION is the
 * exception and maps to BATTERY_DRAINING_APPS.
 */
package code.data;

import androidx.room.p;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.NoWhenBranchMatchedException;

public enum RecommendationPlacement {
    CLEAR_CACHE,
    CLEAR_APP_DATA,
    CLEAR_LARGEST_FILES,
    CLEAR_TRASH_BIN,
    CLEAR_DUPLICATES,
    CLEAR_SCREENSHOTS,
    CLEAR_DOWNLOADS,
    CLEAR_APK_FILES,
    CLEAR_UNUSED_APPS,
    BATTERY_OPTIMIZATION,
    ACCELERATION;

    private static final EnumEntries $ENTRIES = p.n(values());

    /**
     * Switches on this constant and builds a fresh mutable list on every call. A caller can
     * therefore add or remove entries without affecting other callers. For example, CLEAR_CACHE
     * returns [CLEAR_CACHE], and adding to that list leaves the next call's result at one element.
     */
    public final List<RecommendedAction.Type> getNotAllowedRecommendations() {
        List<RecommendedAction.Type> result;
        switch (this) {
            case CLEAR_CACHE:
            {
                result = CollectionsKt.mutableListOf(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_CACHE});
                break;
            }
            case CLEAR_APP_DATA:
            {
                result = CollectionsKt.mutableListOf(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_APP_DATA});
                break;
            }
            case CLEAR_LARGEST_FILES:
            {
                result = CollectionsKt.mutableListOf(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_LARGEST_FILES});
                break;
            }
            case CLEAR_TRASH_BIN:
            {
                result = CollectionsKt.mutableListOf(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_TRASH_BIN});
                break;
            }
            case CLEAR_DUPLICATES:
            {
                result = CollectionsKt.mutableListOf(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_DUPLICATES});
                break;
            }
            case CLEAR_SCREENSHOTS:
            {
                result = CollectionsKt.mutableListOf(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_SCREENSHOTS});
                break;
            }
            case CLEAR_DOWNLOADS:
            {
                result = CollectionsKt.mutableListOf(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_DOWNLOADS});
                break;
            }
            case CLEAR_APK_FILES:
            {
                result = CollectionsKt.mutableListOf(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_APK_FILES});
                break;
            }
            case CLEAR_UNUSED_APPS:
            {
                result = CollectionsKt.mutableListOf(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_UNUSED_APPS});
                break;
            }
            // The only case whose result name differs from the placement name, so renaming either
            // constant means checking this pairing by hand.
            case BATTERY_OPTIMIZATION:
            {
                result = CollectionsKt.mutableListOf(new RecommendedAction.Type[]{RecommendedAction.Type.BATTERY_DRAINING_APPS});
                break;
            }
            case ACCELERATION:
            {
                result = CollectionsKt.mutableListOf(new RecommendedAction.Type[]{RecommendedAction.Type.ACCELERATION});
                break;
            }
            // Reached only if a constant is added to the enum without a case above; the method
            // then throws NoWhenBranchMatchedException instead of returning null.
            default:
            {
                throw new NoWhenBranchMatchedException();
            }
        }
        return result;
    }

    public static EnumEntries<RecommendationPlacement> getEntries() {
        return $ENTRIES;
    }
}
