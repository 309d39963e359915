/*
 * Tracks whether one advanced optimization setting is enabled and reports it through two
 * callbacks. setEnabled writes the setting's preference and then calls notifyStateChanged.
 * notifyStateChanged rereads the setting, updates the cached flag and always calls onToggle, but
 * calls onChanged only when the flag flipped. With null settings the toggle stays off: setEnabled
 * does nothing, and notifyStateChanged reports false with no title.
 */
package code.ui.main_optimization._base.optimization;

import code.data.AdvancedOptimizationSettings;
import code.data.Entities_optimizationKt;
import code.utils.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptimizationToggle {
    public final AdvancedOptimizationSettings settings;
    public final Function0<Unit> onChanged;
    public final Function2<Boolean, String, Unit> onToggle;
    /**
     * The last state seen by notifyStateChanged; it is compared with the fresh state to decide
     * whether onChanged fires.
     */
    public boolean enabled;

    public OptimizationToggle(AdvancedOptimizationSettings settings, Function0<Unit> onChanged, Function2<Boolean, String, Unit> onToggle) {
        this.settings = settings;
        this.onChanged = onChanged;
        this.onToggle = onToggle;
        this.enabled = settings != null && Entities_optimizationKt.isEnabled(settings);
    }

    public final void setEnabled(boolean value) {
        AdvancedOptimizationSettings current = this.settings;
        if (current != null) {
            current.getEnabledPref().set(value);
            this.notifyStateChanged();
        }
    }

    public final void notifyStateChanged() {
        boolean changed = true;
        if (this.settings != null) {
            boolean isEnabled = Entities_optimizationKt.isEnabled(this.settings);
            if (this.enabled == isEnabled) {
                changed = false;
            }
            this.enabled = isEnabled;
            // Whenever the setting reads as enabled, its serviceWasAutoTurnedOff preference is
            // reset to false.
            if (isEnabled) {
                AppSettings.BooleanPref autoTurnedOff = null;
                if (this.settings != null) {
                    autoTurnedOff = this.settings.getServiceWasAutoTurnedOff();
                }

                if (autoTurnedOff != null) {
                    autoTurnedOff.set(false);
                }
            }

            this.onToggle.invoke(isEnabled, this.settings.getTitle());
        } else {
            if (!this.enabled) {
                changed = false;
            }
            this.enabled = false;
            this.onToggle.invoke(false, null);
        }

        // Example: the cached flag is false and the setting is now on, so changed is true and
        // onChanged runs. A second call with nothing changed still calls onToggle but skips
        // onChanged.
        if (changed) {
            this.onChanged.invoke();
        }

    }
}
