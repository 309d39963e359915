package code.utils.interfaces;

/**
 * Base interface for dialog controllers.
 *
 * <p>Provides common contract for managing dialog lifecycle:</p>
 * - Identification via [DialogType].
 * - Showing check via [isShowing()].
 * - Dismissal via [dismiss()].
 *
 * @see DialogType
 */
public interface DialogController {

    /**
     * Dialog type for identification.
     */
    DialogType getType();

    /**
     * Dismisses the dialog.
     */
    void dismiss();

    /**
     * Checks if the dialog is currently shown.
     *
     * @return `true` if the dialog is shown, `false` otherwise
     */
    boolean isShowing();
}
