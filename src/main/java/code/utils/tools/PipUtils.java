/*
 * Puts the given PipHintAccessibilityActivity into picture-in-picture mode with the supplied
 * parameters.
 */
package code.utils.tools;

import android.app.PictureInPictureParams;

import com.belreren.permissions_manager.activities.PipHintAccessibilityActivity;

public final class PipUtils {
    public static void enterPipMode(PipHintAccessibilityActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
