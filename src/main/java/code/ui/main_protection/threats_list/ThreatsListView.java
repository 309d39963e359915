/*
 * View contract that the threat-list presenter drives: list rendering, per-type threat display,
 * item dialogs, scan progress and scan options, failures, errors with retry, a title and a boolean
 * result. It also serves as a handler host and a permission dialog host. The nested DefaultImpls
 * fills in default arguments for callers that pass a bit mask.
 */
package code.ui.main_protection.threats_list;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.data.OptionsMenuItem;
import code.data.ThreatType;
import code.list.item.ListItemMarker;
import code.ui._base.ActivityHost;
import code.utils.interfaces.DialogType;
import code.utils.interfaces.HandlerHost;

import com.belreren.permissions_manager.managers.PermissionDialogHost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ThreatsListView extends ActivityHost, HandlerHost, PermissionDialogHost {
    void showThreatList(List<? extends ListItemMarker> items, boolean isNeedScrollTop);
    void showThreatsOfType(ThreatType type, boolean afterScan, boolean forceScroll);
    void finish();
    void showItemsDialog(DialogType dialogType, List<? extends OptionsMenuItem> items, String data, Object extra);
    void showEmptyThreats();
    void showFailure(String message);
    void showErrorAndRetry(int errorRes, Function0<Unit> retryCallback);
    void setScanning(boolean isScanning);
    void setScanOptions(boolean isAutoScanEnabled, boolean isRealTimeEnabled);
    void setTitle(String title);
    void setResult(boolean result);
    void hideProgress();

    // Set bits of mask mark parameters that take their default values.
    final class DefaultImpls {
        /**
         * Bit 2 stands for afterScan and bit 4 for forceScroll. For example, mask 6 forces both to
         * false, while mask 0 keeps the caller's values; type always passes through unchanged.
         */
        public static void showThreatsOfType(ThreatsListView view, ThreatType type, boolean afterScan, boolean forceScroll, int mask) {
            if ((mask & 2) != 0) afterScan = false;
            if ((mask & 4) != 0) forceScroll = false;
            view.showThreatsOfType(type, afterScan, forceScroll);
        }

        /**
         * The message is always R.string.message_error_and_retry. Mask bit 2 replaces the callback
         * with null, so an implementation must accept a missing retry handler.
         */
        public static void showErrorAndRetry(ThreatsListView view, Function0 callback, int mask) {
            if ((mask & 2) != 0) callback = null;
            view.showErrorAndRetry(R.string.message_error_and_retry, callback);
        }
    }
}
