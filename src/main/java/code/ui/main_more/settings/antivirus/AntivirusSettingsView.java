/*
 * View contract for antivirus settings: it shows the empty state, toggles the enabled state and
 * opens a dialog.
 */
package code.ui.main_more.settings.antivirus;

import code.ui._base.ActivityHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AntivirusSettingsView extends ActivityHost {
    void showEmpty();

    /**
     * The callback is a Kotlin no-argument function, so Java callers return Unit.INSTANCE.
     */
    void showDialog(Function0<Unit> callback);

    void setEnabled(boolean isEnabled);
}
