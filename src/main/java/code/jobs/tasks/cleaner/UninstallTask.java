/*
 * Collects ProcessInfo items from a flow and starts an uninstall request for each one. For every
 * emitted item it first reports the app name and package through onUninstall. If the package is
 * not blank, it then asks FileTools to launch the uninstall through the activity result launcher.
 * onDone runs at once when the package is blank or the request could not be launched. When the
 * launch succeeds, onDone is not called here.
 */
package code.jobs.tasks.cleaner;

import code.data.ProcessInfo;
import code.utils.tools.FileTools;
import code.utils.tools.Tools;

import com.google.android.gms.internal.measurement.W1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class UninstallTask<T> implements FlowCollector {
    public final androidx.activity.result.ActivityResultLauncher<String> launcher;
    public final Function0<Unit> onDone;
    public final Function2<String, String, Unit> onUninstall;
    public final UninstallAppsTask notifier;

    public UninstallTask(UninstallingAppAction uninstallingAppAction, androidx.activity.result.ActivityResultLauncher<String> launcher, UninstallAppsTask uninstallAppsTask, ProcessedItemSizeAction processedItemSizeAction) {
        this.onUninstall = uninstallingAppAction;
        this.launcher = launcher;
        this.notifier = uninstallAppsTask;
        this.onDone = processedItemSizeAction;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ProcessInfo processInfo = (ProcessInfo) obj;
        String appName = processInfo.getAppName();
        String appPackage = processInfo.getAppPackage();
        this.onUninstall.invoke(appName, appPackage);
        // Blank covers empty packages and those made only of whitespace.
        boolean packageNotDefined = kotlin.text.StringsKt.isBlank(processInfo.getAppPackage());
        Function0<Unit> onDone = this.onDone;
        UninstallAppsTask uninstallAppsTask = this.notifier;
        if (!packageNotDefined) {
            String appPackage2 = processInfo.getAppPackage();
            androidx.activity.result.ActivityResultLauncher<String> launcher = this.launcher;
            // requestUninstallApp returns whether the request was started. Only the false branch
            // calls onDone, so a successful launch does not mark the item as processed here.
            if (FileTools.INSTANCE.requestUninstallApp(launcher, appPackage2)) {
                Tools.ToolsHelper toolsHelper = Tools.Static;
                String tag = W1.r(uninstallAppsTask);
                toolsHelper.getClass();
            } else {
                Tools.ToolsHelper toolsHelper2 = Tools.Static;
                String tag2 = W1.r(uninstallAppsTask);
                toolsHelper2.getClass();
                onDone.invoke();
            }
        } else {
            Tools.ToolsHelper toolsHelper3 = Tools.Static;
            String tag3 = W1.r(uninstallAppsTask);
            // The whole ProcessInfo is logged so the faulty item can be identified, and the item
            // then counts as done.
            toolsHelper3.logError(tag3, "Not defined app package: " + processInfo);
            onDone.invoke();
        }
        // emit never suspends, so each item is handled completely before the flow can deliver the
        // next one.
        return Unit.INSTANCE;
    }
}
