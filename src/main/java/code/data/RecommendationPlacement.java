package code.data;

import androidx.room.p;

import java.util.List;

import kotlin.collections.m;
import kotlin.enums.a;
import kotlin.h;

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

    private static final a $ENTRIES = p.n(values());

    /**
     * Each placement maps to a one-element list with its matching recommendation type. A new array
     * and list are built on every call, so results are never shared between callers.
     */
    public final List<RecommendedAction.Type> getNotAllowedRecommendations() {
        List<RecommendedAction.Type> result;
        switch (this) {
            // Every constant has its own case. A new placement needs a case here, or the call
            // falls to the default.
            case CLEAR_CACHE:
            {
                result = m.x(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_CACHE});
                break;
            }
            case CLEAR_APP_DATA:
            {
                result = m.x(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_APP_DATA});
                break;
            }
            case CLEAR_LARGEST_FILES:
            {
                result = m.x(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_LARGEST_FILES});
                break;
            }
            case CLEAR_TRASH_BIN:
            {
                result = m.x(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_TRASH_BIN});
                break;
            }
            case CLEAR_DUPLICATES:
            {
                result = m.x(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_DUPLICATES});
                break;
            }
            case CLEAR_SCREENSHOTS:
            {
                result = m.x(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_SCREENSHOTS});
                break;
            }
            case CLEAR_DOWNLOADS:
            {
                result = m.x(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_DOWNLOADS});
                break;
            }
            case CLEAR_APK_FILES:
            {
                result = m.x(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_APK_FILES});
                break;
            }
            case CLEAR_UNUSED_APPS:
            {
                result = m.x(new RecommendedAction.Type[]{RecommendedAction.Type.CLEAR_UNUSED_APPS});
                break;
            }
            // The only case whose type name differs from its placement: it maps to
            // BATTERY_DRAINING_APPS.
            case BATTERY_OPTIMIZATION:
            {
                result = m.x(new RecommendedAction.Type[]{RecommendedAction.Type.BATTERY_DRAINING_APPS});
                break;
            }
            case ACCELERATION:
            {
                result = m.x(new RecommendedAction.Type[]{RecommendedAction.Type.ACCELERATION});
                break;
            }
            // Reached only if a constant is added without a matching case above. In that case the
            // call throws rather than returning a list.
            default:
            {
                throw new h();
            }
        }
        return result;
    }

    public static a<RecommendationPlacement> getEntries() {
        return $ENTRIES;
    }
}
