/*
 * Declares what the protection screen's presenter offers its ProtectionView: entries by position,
 * status display and refresh, confirmation dialogs, switching a feature on or off, opening
 * features and handling results from other activities. DefaultImpls adds a static helper that lets
 * a caller leave some showStatus arguments out. The caller marks each omitted argument with a bit
 * in an int mask.
 */
package code.ui.main_protection._self;

import android.content.Intent;

import code.data.AppFeature;
import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;
import code.utils.interfaces.ResultHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ProtectionPresenter extends BaseScreen<ProtectionView>, ResultHost {

    // ===== abstract =====

    ProtectionType getItemAt(int position);

    void onRetry();

    void showStatusTitle(ProtectionType protectionHelper);

    void refreshStatus();

    void showConfirmDialog(String text, Function0<Unit> onAction);

    void switchFeature(boolean isChecked);

    void handleActivityResult(int requestCode, Intent data);

    void openFeature(AppFeature feature);

    boolean onItemAction(DialogType type, int index);

    boolean hasThreats();

    void setScanEnabled(boolean enabled);

    void setLoading(boolean loading);

    void showStatus(boolean active, boolean switchEnabled, String statusText, boolean loading);

    final class DefaultImpls {
        // Calls showStatus, substituting defaults for the arguments whose bit is set in flags
        public static void showStatus$default(ProtectionPresenter receiver, boolean active, String statusText, boolean loading, int flags) {
            // Bit 1 swaps active for false. For example, flags 5 (bits 1 and 4) give active false
            // and an empty status text, while loading still comes from the argument.
            boolean _active = (flags & 1) != 0 ? false : active;
            // The helper takes no switchEnabled parameter, so this value is true when bit 2 is set
            // and false when it is not.
            boolean _switchEnabled = (flags & 2) != 0 ? true : false;
            String _statusText = (flags & 4) != 0 ? "" : statusText;
            // Bit 8 forces loading to false whatever the caller passed.
            boolean _loading = (flags & 8) != 0 ? false : loading;

            receiver.showStatus(_active, _switchEnabled, _statusText, _loading);
        }
    }
}
